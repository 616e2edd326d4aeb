package ad.event;

/**
 * <p>以 {@code null} 调用 {@link RenderTracker#flush} 的任务
 */
public class FlushTask implements Runnable {
    public final RenderTracker tracker;

    public FlushTask(RenderTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void run() {
        // Wraps flush(null) so it can be posted as a Runnable.
        tracker.flush(null);
    }
}
