/*
 * Does not record the error on the calling thread. It wraps the stored tracker and code in a
 * RenderErrorTask with a null message and posts it to the handler from MainHandler.getHandler().
 */
package ad.event;

import utils.MainHandler;

/**
 * <p>将渲染失败事件上报任务投递到 Handler 执行
 */
public class ErrorPostTask implements Runnable {
    public final RenderTracker tracker;
    public final int code;

    public ErrorPostTask(RenderTracker tracker, int code) {
        this.tracker = tracker;
        this.code = code;
    }

    @Override
    public void run() {
        RenderTracker tracker = this.tracker;
        int code = this.code;
        MainHandler.getHandler().post(new RenderErrorTask(tracker, code, null));
    }
}
