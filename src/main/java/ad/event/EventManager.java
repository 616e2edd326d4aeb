/*
 * Routes events to one of two EventThread handler threads: an event whose isTrackable() is true
 * goes to a FallbackEventThread backed by a HighPriorityLogger store, and every other event goes
 * to the primary thread. Each thread gets a Handler built here on its own looper with the thread
 * as callback, so EventThread.handleMessage processes every message. dispatch() needs these
 * handlers and calls start() itself while the started flag is false. stop() quits both threads; a
 * later start() replaces terminated threads with new ones built from the same store, uploader,
 * config and checker. The no-argument constructor leaves every field null, and the two subclasses
 * override start, dispatch and stop with bodies that send nothing.
 */
package ad.event;

import android.os.Handler;
import android.os.Message;

import com.bytedance.sdk.openadsdk.core.x_2;
import com.bytedance.sdk.openadsdk.core.y_2;

import java.util.concurrent.atomic.AtomicBoolean;

import stats.StatsEvents;

/**
 * <p>事件管理器，双队列广告事件分发中心。
 *
 * <p>该类维护两条独立的 {@link EventThread} 事件线程：
 * <ul>
 *     <li>主队列：承接 {@link EventItem#isTrackable()} 为 {@code false} 的事件。</li>
 *     <li>备用队列（{@link FallbackEventThread}，以 {@link HighPriorityLogger} 为存储）：
 *         承接 {@link EventItem#isTrackable()} 为 {@code true} 的事件。</li>
 * </ul>
 */
public class EventManager<T extends EventItem> {
    public EventThread<T> primaryThread;
    public EventThread<T> secondaryThread;

    public Handler primaryHandler;
    public Handler secondaryHandler;

    public AtomicBoolean started;


    /**
     * Uses a thread the caller has already built. primaryUploader is not stored, and the fallback
     * thread is given a null uploader, so it starts with no uploader of its own; its store is
     * built on the context returned by x_2.a().
     */
    public EventManager(y_2<T> primaryUploader, EventThread.EventConfig primaryConfig, EventThread.ReadyChecker readyChecker, EventThread<T> primaryThread) {
        this.primaryThread = primaryThread;
        this.secondaryThread = new FallbackEventThread<>(new HighPriorityLogger(x_2.a()), null, primaryConfig, readyChecker);
        this.started = new AtomicBoolean(false);
    }

    /**
     * Both threads share the uploader, config and readyChecker. Only the primary uses the given
     * store, while the fallback keeps its own HighPriorityLogger store; both threads carry the
     * name "ttad_bk".
     */
    public EventManager(EventStore<T> store, y_2<T> uploader, EventThread.EventConfig config, EventThread.ReadyChecker readyChecker) {
        primaryThread = new EventThread<>("ttad_bk", EventThread.threadName, store, uploader, config, readyChecker);

        secondaryThread = new FallbackEventThread<>(
                new HighPriorityLogger(x_2.a()),
                uploader,
                config,
                readyChecker
        );

        started = new AtomicBoolean(false);
    }

    public EventManager() {}


    /**
     * Singleton holder whose start and stop do nothing. Its dispatch only casts the event, so any
     * argument that is not an AdEvent throws ClassCastException, and nothing is queued.
     */
    public static class AdEventManager extends EventManager {
        public static volatile AdEventManager instance;

        @Override
        public synchronized void start() {
            // No-op
        }

        @Override
        public void dispatch(EventItem event) {
            AdEvent adEvent = (AdEvent) event;
        }

        @Override
        public void stop() {
            // No-op
        }
    }

    /**
     * Like AdEventManager, except that dispatch casts to StatsEvents.StatsEvent, so any other
     * event type throws ClassCastException.
     */
    public static class NoopEventManager extends EventManager {
        public static volatile NoopEventManager instance;

        @Override
        public synchronized void start() {
            // No-op
        }

        @Override
        public void dispatch(EventItem event) {
            StatsEvents.StatsEvent statsEvent = (StatsEvents.StatsEvent) event;
        }

        @Override
        public void stop() {
            // No-op
        }
    }

    /**
     * Double-checked locking. The volatile field publishes the finished instance to other threads,
     * and the second null check inside the lock keeps two racing callers from each creating one.
     */
    public static NoopEventManager getInstance() {
        if (NoopEventManager.instance == null) {
            synchronized (NoopEventManager.class) {
                if (NoopEventManager.instance == null) {
                    NoopEventManager.instance = new NoopEventManager();
                }
            }
        }

        return NoopEventManager.instance;
    }

    /**
     * <p>启动两条事件线程并初始化 Handler，开始接收事件调度。
     *
     * <p>若已启动，方法直接返回；每条线程启动时发送延迟 10 秒的初始化消息（what=5），
     * 加载存储中未上报的事件。
     */
    public synchronized void start() {
        // started is null only after the no-argument constructor, and such an instance never
        // starts. Because the method is synchronized, a caller that arrives after a successful
        // start sees true here and returns.
        if (started == null || started.get()) {
            return;
        }

        // A null looper means the thread was never started or was quit by stop(). A thread can't
        // start twice (IllegalThreadStateException), so a quit one is replaced by a new one.
        if (primaryThread.getState() == Thread.State.TERMINATED) {
            // The replacement copies the old thread's name, store, uploader, config and
            // readyChecker, but not its in-memory pending list, paused flag or retry count;
            // message 5 restores those from the store. Each new thread also registers its own
            // timer receiver.
            primaryThread = new EventThread<>(primaryThread.getName(), EventThread.threadName, primaryThread.store, primaryThread.uploader, primaryThread.config, primaryThread.readyChecker);
        }
        if (secondaryThread.getState() == Thread.State.TERMINATED) {
            secondaryThread = new FallbackEventThread<>(secondaryThread.store, secondaryThread.uploader, secondaryThread.config, secondaryThread.readyChecker);
        }
        // getLooper() returns null for a thread that was never started. After start() it blocks
        // until the looper is prepared, so the Handler below is bound to the new thread.
        if (primaryThread.getLooper() == null) {
            primaryThread.start();
            primaryHandler = new Handler(
                    primaryThread.getLooper(),
                    primaryThread
            );

            Message initMessage = primaryHandler.obtainMessage();
            initMessage.what = 5;
            // Message 5 waits 10 seconds after start. It then deletes expired events, restores the
            // paused state from the store, and loads and flushes stored events.
            primaryHandler.sendMessageDelayed(initMessage, 10000L);
        }

        if (secondaryThread.getLooper() == null) {
            secondaryThread.start();
            secondaryHandler = new Handler(
                    secondaryThread.getLooper(),
                    secondaryThread
            );

            Message initMessage = secondaryHandler.obtainMessage();
            initMessage.what = 5;
            secondaryHandler.sendMessageDelayed(initMessage, 10000L);
        }

        started.set(true);
    }

    /**
     * <p>将事件路由至主队列或备用队列：{@link EventItem#isTrackable()} 为 {@code true} 时投递至备用队列，
     * 否则投递至主队列。尚未启动时先调用 {@link #start()}。
     */
    public void dispatch(T event) {
        // Starts on the calling thread when needed; after stop() this also restarts both threads.
        if (!started.get()) {
            start();
        }

        // what=1 makes the receiving thread save the event and queue it. For example, an AdEvent
        // labelled "show" is in the whitelist and goes to the fallback handler, while one labelled
        // "play" goes to the primary handler.
        if (event.isTrackable()) {
            Message secondaryMsg = secondaryHandler.obtainMessage();
            secondaryMsg.what = 1;
            secondaryMsg.obj = event;
            secondaryHandler.sendMessage(secondaryMsg);
        } else {
            Message primaryMsg = primaryHandler.obtainMessage();
            primaryMsg.what = 1;
            primaryMsg.obj = event;
            primaryHandler.sendMessage(primaryMsg);
        }
    }

    /**
     * <p>关闭事件管理器：更新启动标志，退出两条事件线程并清空两个 Handler 的消息。
     */
    public void stop() {
        // Clearing the flag first makes the next dispatch() call start() again.
        started.set(false);
        // These are EventThread's quit overrides: each unregisters the timer receiver, then stops
        // the looper, dropping messages that have not run yet.
        primaryThread.quit();
        secondaryThread.quit();

        // A null token removes every queued callback and message on that handler.
        primaryHandler.removeCallbacksAndMessages(null);
        secondaryHandler.removeCallbacksAndMessages(null);
    }
}
