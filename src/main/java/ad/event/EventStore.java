package ad.event;

import java.util.List;

/**
 * <p>事件持久化存储接口，定义了广告事件的生命周期管理能力。
 *
 * <p>该接口被 {@link EventThread} 依赖，用于落盘事件、读取未上报的事件以及保存暂停与重试状态。
 */

public interface EventStore<T> {

    /**
     * 批量删除已成功上报的事件记录。
     *
     * @param events 待删除的事件列表
     */
    void deleteEvents(List<T> events);

    /**
     * <p>上报被限流（错误码 509）时重新保存事件。
     *
     * @param failedData      待保存的事件列表
     * @param maxRetryCount   最大重试次数
     * @param maxExpiryTimeMs 事件的最长保留时间（毫秒）
     */
    void saveFailed(List<T> failedData, int maxRetryCount, long maxExpiryTimeMs);

    /**
     * <p>保存单个事件至存储。
     *
     * @param event 待保存的事件
     */
    void saveEvent(T event);

    /**
     * <p>按最大重试次数与保留时长清理过期事件。
     *
     * @param maxRetryCount   最大重试次数
     * @param maxExpiryTimeMs 事件的最长保留时间（毫秒）
     */
    void deleteExpired(int maxRetryCount, long maxExpiryTimeMs);

    /**
     * <p>保存暂停上报标记。
     *
     * @param paused {@code true} 表示暂停上报，{@code false} 表示恢复正常上报
     */
    void setPaused(boolean paused);

    /**
     * <p>读取暂停上报标记。
     *
     * @return {@code true} 表示暂停，{@code false} 表示正常
     */
    boolean isPaused();

    /**
     * <p>保存当前重试次数。
     *
     * @param count 待保存的重试次数
     */
    void saveRetryCount(int count);

    /**
     * 读取保存的重试次数。
     *
     * @return 当前重试次数
     */
    int getRetryCount();

    /**
     * <p>查询待上报事件列表。
     *
     * @param limit   最多返回的事件数量
     * @param orderBy 排序所用的列名
     * @return 待上报的事件列表
     */
    List<T> queryEvents(int limit, String orderBy);
}
