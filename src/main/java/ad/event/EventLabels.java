package ad.event;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * <p>事件的分类标签。
 *
 * <p>标签键是 {@link AdEvent} 载荷中的 {@code "label"} 字段。
 * 命中白名单的事件由 {@link EventManager} 投递至备用队列，未命中的事件投递至主队列。
 */
public class EventLabels {

    /**
     * 走备用队列上报的标签键白名单：
     * <ul>
     *     <li>{@code click}：点击事件。</li>
     *     <li>{@code show}：曝光事件。</li>
     *     <li>{@code insight_log}：insight 日志事件。</li>
     * </ul>
     */
    public static final Set<String> allowedLabels = new HashSet<>(
            Arrays.asList(
                    "click",
                    "show",
                    "insight_log"
            )
    );
}
