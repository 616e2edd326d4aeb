package ad.event;

import android.content.Context;
import android.text.TextUtils;

import java.util.Iterator;
import java.util.UUID;

import org.json.JSONObject;
import utils.NetworkUtil;

/**
 * <p>广告事件数据模型，实现 {@link EventItem} 接口，由 {@link EventManager} 调度存储与上报。
 *
 * <p>{@code AdEvent} 封装了广告事件的本地唯一标识（{@link #localId}，UUID 格式）与事件载荷（{@link #payload}，
 * JSON 对象），载荷中包含事件时间戳（{@code event_ts}）、标签（{@code tag}）、标签键（{@code label}）、
 * 分类（{@code category}）、业务值（{@code value}）、广告事件标记（{@code is_ad_event=1}）与网络类型（{@code nt}）等字段，
 * 同时允许调用方附加额外的自定义键值对。
 *
 * <p>{@link #isTrackable()} 依据 {@link EventLabels#allowedLabels} 白名单判断事件标签：
 * 命中时返回 {@code true}，{@link EventManager} 将其投递至备用队列；
 * 未命中时返回 {@code false}，投递至主队列。
 */
public class AdEvent implements EventItem {

    /**
     * 本地事件唯一标识。
     *
     * <p>以 UUID 字符串形式保存，在 {@link #create} 中随机生成；
     * 由 {@link EventItem#getId()} 返回。
     */
    public final String localId;

    /**
     * 事件载荷（JSON 对象）。
     *
     * <p>包含字段：事件时间戳（{@code event_ts}）、标签（{@code tag}）、
     * 标签键（{@code label}）、分类（{@code category}）、业务值（{@code value}）、
     * 广告事件标记（{@code is_ad_event=1}）、网络类型（{@code nt}）以及由调用方在 {@link #create} 中附加的额外键值对。
     */
    public final JSONObject payload;

    /**
     * 创建一条广告事件实例。
     *
     * <ol>
     *   <li>随机生成 UUID 字符串作为本地事件唯一标识（{@link #getId()}）；</li>
     *   <li>构建事件载荷 {@link JSONObject}：
     *       <ul>
     *           <li>{@code event_ts}：当前系统时间戳（毫秒）；</li>
     *           <li>{@code tag}：事件标签，非空时写入；</li>
     *           <li>{@code label}：事件标签键，非空时写入；</li>
     *           <li>{@code category}：固定值 {@code "app_union"}；</li>
     *           <li>{@code value}：尝试按 {@code long} 解析字符串 {@code value}，解析失败则写入 {@code 0}；</li>
     *           <li>{@code is_ad_event}：固定值 {@code "1"}；</li>
     *           <li>{@code nt}：通过 {@link NetworkUtil#getNetworkType(Context)} 获取的当前网络类型；</li>
     *           <li>若传入 {@code extra}，则遍历其所有键值对一并写入载荷。</li>
     *       </ul>
     *   </li>
     * </ol>
     *
     * @param context    用于获取网络信息的 Android 上下文
     * @param eventTag   事件标签，作为 {@code tag} 字段写入载荷；为 {@code null} 时不写入
     * @param eventLabel 事件标签键，作为 {@code label} 字段写入载荷；为 {@code null} 时不写入
     * @param value      业务值的字符串表示，解析失败（{@code null}、空串或非法格式）时以 {@code 0} 兜底
     * @param extra      附加字段 JSON 对象；非空时逐键拷贝到载荷中，可覆盖同名字段
     * @return 构造完成的 {@link AdEvent} 实例
     */
    public static AdEvent create(
            Context context,
            String eventTag,
            String eventLabel,
            String value,
            JSONObject extra
    ) {
        // A fresh random id on every call, which EventThread.addUnique uses to skip duplicates.
        String id = UUID.randomUUID().toString();
        JSONObject payload = new JSONObject();
        // Any JSON failure is swallowed, and the event is still returned with whatever fields were
        // written before it.
        try {
            payload.put("event_ts", System.currentTimeMillis());
            payload.putOpt("tag", eventTag);
            payload.putOpt("label", eventLabel);
            payload.putOpt("category", "app_union");
            try {
                // Long.parseLong throws on null, empty, non-numeric or out-of-range text, and all
                // of these store 0.
                payload.putOpt("value", Long.parseLong(value));
            } catch (Exception ignored) {
                payload.putOpt("value", 0L);
            }
            payload.putOpt("is_ad_event", "1");
            payload.putOpt("nt", NetworkUtil.getNetworkType(context));
            if (extra != null) {
                // Extra keys are copied last, so they overwrite fields written above, including
                // label, which changes isTrackable routing.
                for (Iterator<String> it = extra.keys(); it.hasNext(); ) {
                    String key = it.next();
                    payload.putOpt(key, extra.opt(key));
                }
            }
        } catch (Exception ignored) {
        }

        return new AdEvent(id, payload);
    }

    public AdEvent(String localId, JSONObject payload) {
        this.localId = localId;
        this.payload = payload;
    }

    @Override
    public String getId() {
        return localId;
    }

    /**
     * 判断当前广告事件的标签是否命中 {@link EventLabels#allowedLabels} 白名单。
     *
     * @return {@code true} 表示 {@code label} 命中白名单，事件将被投递到备用队列；
     *         载荷为空、标签为空或未命中时返回 {@code false}
     */
    public boolean isTrackable() {
        if (payload == null) {
            return false;
        }

        // optString gives an empty string when label is missing, so such events go to the primary
        // queue.
        String eventLabel = payload.optString("label");
        if (TextUtils.isEmpty(eventLabel)) {
            return false;
        }

        return EventLabels.allowedLabels.contains(eventLabel);
    }
}
