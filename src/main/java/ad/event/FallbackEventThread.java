/*
 * An EventThread with the fixed name "ttad_bk" and no other changes; EventManager uses it for the
 * second queue with whatever store and uploader it receives.
 */
package ad.event;

import com.bytedance.sdk.openadsdk.core.y_2;

/**
 * <p>备用队列事件处理线程。
 *
 * <p>继承 {@link EventThread} 并复用其生命周期与上报逻辑，线程名同为 {@code "ttad_bk"}。
 */
public class FallbackEventThread<T extends EventItem> extends EventThread<T> {
    public FallbackEventThread(EventStore<T> store, y_2<T> uploader, EventConfig config, ReadyChecker readyChecker) {
        super("ttad_bk", EventThread.threadName, store, uploader, config, readyChecker);
    }
}
