/*
 * Forwards AdEvents to an IListenerManager from AdSdkBridge instead of queueing them on threads.
 * Each event becomes a JSON object with localId and event; EventEncoder encodes it and appends it
 * to the bridge's URI prefix as adEventDispatch?event=..., which is passed to getType(Uri).
 * start() sends an adEventStart URI once. Its own started2 flag is used in place of the base
 * started field, so the base threads and handlers, left null by the no-argument constructor, are
 * never touched. Failures while sending are caught and dropped.
 */
package ad.event;

import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.IListenerManager;
import com.bytedance.sdk.openadsdk.core.x_2;

import java.util.concurrent.atomic.AtomicBoolean;

import app.common.EventEncoder;
import bridge.AdSdkBridge;
import org.json.JSONObject;

/**
 * <p>通过 {@link IListenerManager} 分发 {@link AdEvent} 的事件管理器，扩展了 {@link EventManager}。
 *
 * <p>事件被封装为包含 {@code localId} 与 {@code event} 的 JSON 字符串，编码后以
 * {@code adEventDispatch?event=...} 形式的 URI 交给 {@link IListenerManager#getType(Uri)}。
 */
public class ListenerEventManager extends EventManager {

    /**
     * 启动标志；配合 {@link AtomicBoolean#getAndSet} 保证 {@link #start()} 只执行一次。
     */
    public AtomicBoolean started2 = new AtomicBoolean(false);

    /**
     * <p>只执行一次：SDK 上下文可用时以 {@code adEventStart} URI 通知监听管理器。
     */
    @Override
    public void start() {
        // getAndSet lets only the first caller through, even under concurrent calls. The flag
        // stays set when the context is null or the call throws, so the start notice is not sent
        // again.
        if (this.started2.getAndSet(true)) {
            return;
        }

        if (x_2.a() != null) {
            try {
                IListenerManager listenerManager = AdSdkBridge.getListenerManager();
                if (listenerManager != null) {
                    listenerManager.getType(Uri.parse(AdSdkBridge.getUriPrefix() + "adEventStart"));
                }
            } catch (Throwable ignored) {

            }
        }
    }

    @Override
    public void stop() {}

    /**
     * <p>将事件以 URI 形式送达监听管理器。
     */
    @Override
    public void dispatch(EventItem item) {
        AdEvent adEvent = (AdEvent) item;

        // Starts on first dispatch.
        if (!this.started2.get()) {
            this.start();
        }

        if (!this.started2.get()) {
            return;
        }

        String adEventJson;

        // An event without a localId or a payload produces no JSON, so nothing is sent.
        if (!TextUtils.isEmpty(adEvent.localId) && adEvent.payload != null) {
            JSONObject object = new JSONObject();
            try {
                object.put("localId", adEvent.localId);
                object.put("event", adEvent.payload);
            } catch (Throwable ignored) {
            }
            adEventJson = object.toString();
        } else {
            adEventJson = null;
        }

        if (!TextUtils.isEmpty(adEventJson)) {
            try {
                IListenerManager listenerManager = AdSdkBridge.getListenerManager();
                if (listenerManager != null) {
                    String encodedEvent = EventEncoder.encode(adEventJson);
                    // getType is called only to deliver the URI; its return value is not used.
                    listenerManager.getType(Uri.parse(AdSdkBridge.getUriPrefix() + "adEventDispatch?event=" + encodedEvent));
                }
            } catch (Throwable error) {
                // Errors from the bridge or the encoder are caught, so a failed dispatch never
                // reaches the caller.
                error.toString();
            }

        }
    }
}
