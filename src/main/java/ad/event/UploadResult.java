package ad.event;

/**
 * <p>单次上报的结果，驱动 {@link EventThread} 的上报流程：
 * <ul>
 *   <li>{@code success=true}：上报成功，删除已上报事件并重置状态。</li>
 *   <li>{@code errorCode == 509}：进入暂停并调度重试。</li>
 *   <li>{@code retry=true}：与成功相同地处理。</li>
 * </ul>
 */
public class UploadResult {

    /**
     * 上报结果是否成功。
     */
    public final boolean success;

    /**
     * 错误码；值为 509 时进入暂停。
     */
    public final int errorCode;

    /**
     * 为 {@code true} 时与成功相同地处理。
     */
    public final boolean retry;

    /**
     * <p>构造一个上报结果实例。
     *
     * @param success   是否成功
     * @param errorCode 错误码
     * @param message   未保存
     * @param retry     是否按成功处理
     */
    public UploadResult(boolean success, int errorCode, String message, boolean retry) {
        this.success = success;
        // errorCode matters only when success is false; 509 pauses the thread even when retry is
        // true.
        this.errorCode = errorCode;
        this.retry = retry;
    }
}
