package ad.event;

/**
 * <p>事件项接口，由 {@link EventThread} 存储、去重与上报的事件实现。
 */
public interface EventItem<T> {

    /**
     * 返回当前事件对象的唯一标识字符串，用于去重。
     *
     * @return 事件的唯一键
     */
    String getId();

    /**
     * 判断事件是否走备用队列。
     *
     * <p>{@link EventManager#dispatch} 据此路由：返回 {@code true} 的事件投递至备用队列
     * （{@link FallbackEventThread}），返回 {@code false} 的事件投递至主队列。
     *
     * @return {@code true} 表示投递至备用队列
     */
    boolean isTrackable();
}
