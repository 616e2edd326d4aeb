/*
 * Runs a HandlerThread whose Handler callback is the thread itself, so storing and uploading run
 * serially on one thread; the pending list, paused flag and retry count change in handleMessage
 * and the methods it calls. A new event (message 1) is saved to the store and then queued. flush()
 * sends the pending list through the uploader, and the UploadResult picks the next step: on
 * success or retry=true it deletes and reschedules, on error 509 it pauses and schedules message
 * 4, and otherwise it rechecks in 15 seconds. While paused, message 4 retries from the store with
 * delays cycling through 5, 10 and 15 minutes. Messages 5 and 6 reload up to 50 stored events; the
 * broadcast receiver registered in the constructor sends message 6.
 */
package ad.event;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.bytedance.sdk.openadsdk.core.x_2;
import com.bytedance.sdk.openadsdk.core.y_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;

import collections.CollectionUtils;

/**
 * <p>事件线程，泛型事件调度器。
 * 挂载于独立的 {@link HandlerThread} 线程上，
 * 负责管理事件的接收、落盘、定时补传以及失败后的冷却重试。
 *
 * <p>消息：1 新事件；2、3 定时上报；4 暂停后的重试；5 初始化加载；6 定时广播触发的加载。
 */
public class EventThread<T extends EventItem> extends HandlerThread implements Handler.Callback {

    /**
     * Static, so one value is shared by every instance; each constructor call overwrites it with
     * its threadName argument.
     */
    public static String threadName = "AdEventThread";

    /** 事件持久化存储。 */
    public final EventStore<T> store;

    /** 广告事件上报器。 */
    public y_2<T> uploader;

    /** 待发送事件列表，保持事件顺序。 */
    public final List<T> pending;

    /** 暂停标志；上报返回 509 时置位。 */
    public boolean paused;

    /** 上次补传的毫秒时间戳。 */
    public long lastFlushTime;

    /** 暂停状态下的重试计数。 */
    public int retryCount;

    /** 事件线程 Handler。 */
    public Handler handler;

    /** 事件上报配置。 */
    public final EventConfig config;

    /** 可上报状态检查器。 */
    public final ReadyChecker readyChecker;

    /** 已注册的定时广播接收器。 */
    private TimerReceiver timerReceiver;

    /**
     * 事件上报配置。
     */
    public static class EventConfig {

        /** 批量上报阈值。 */
        public final int maxBatchSize;

        /** 仅保存批量阈值，其余参数未被读取。 */
        public EventConfig(int maxBatchSize, long flushIntervalMillis, long checkIntervalMillis, int maxRetry, long expireMillis, long retryDelayMillis) {

            this.maxBatchSize = maxBatchSize;
        }

        public static EventConfig defaults() {
            // With a batch size of 1, pending reaches the threshold after every add in message 1,
            // so each new event is flushed at once.
            return new EventConfig(1, 120_000L, 15_000L, 5, 172_800_000L, 300_000L);
        }
    }

    /** 可上报状态检查器。 */
    public interface ReadyChecker {
        boolean isReady();
    }

    /**
     * Registers the TimerReceiver on the context from x_2.a() for the timer action below. When
     * that context is null, no receiver is kept and unregisterTimer() has nothing to remove.
     * pending is wrapped with Collections.synchronizedList, so single add, remove and size calls
     * lock the list.
     */
    public EventThread(String name, String threadName, EventStore<T> store, y_2 uploader, EventConfig config, ReadyChecker readyChecker) {
        super(name);

        TimerReceiver receiver = new TimerReceiver();
        this.threadName = threadName;
        this.config = config;
        this.readyChecker = readyChecker;
        this.store = store;
        this.uploader = uploader;
        pending = Collections.synchronizedList(new LinkedList<>());
        if (x_2.a() != null) {
            x_2.a().registerReceiver(receiver, new IntentFilter("pangle_event_timer_ten_min"));
            timerReceiver = receiver;
        }

    }

    /**
     * 接收定时广播后发送消息 6，从存储加载事件并上报。
     */
    public class TimerReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String name = EventThread.threadName;
            // handler stays null until onLooperPrepared, so a broadcast that arrives before the
            // thread runs is ignored. Removing a queued message 6 first keeps at most one reload
            // waiting.
            if (EventThread.this.handler != null) {
                EventThread.this.handler.removeMessages(6);
                Message message = EventThread.this.handler.obtainMessage();
                message.what = 6;
                EventThread.this.handler.sendMessage(message);
            }

        }
    }

    @Override
    public void onLooperPrepared() {
        // Runs on the new thread before any message is handled. handler is therefore set before
        // flush() or the schedule methods can use it, and the two-minute age check in message 1
        // counts from thread start.
        lastFlushTime = System.currentTimeMillis();
        handler = new Handler(getLooper(), this);
    }

    @Override
    public boolean quit() {
        // Removes the receiver before stopping so a finished thread no longer gets the timer
        // broadcast.
        unregisterTimer();
        return super.quit();
    }

    @Override
    public boolean quitSafely() {
        unregisterTimer();
        return super.quitSafely();
    }

    /**
     * Synchronized so that quit and quitSafely racing from two threads unregister only once.
     * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered;
     * that exception is ignored. The field is then nulled so a repeat call skips the context.
     */
    private synchronized void unregisterTimer() {
        if (timerReceiver != null && x_2.a() != null) {
            try {
                x_2.a().unregisterReceiver(timerReceiver);
            } catch (IllegalArgumentException ignored) {
            }
        }
        timerReceiver = null;
    }

    /**
     * 处理全部事件线程指令。
     */
    @Override
    public boolean handleMessage(Message msg) {
        boolean shouldFlush = false;
        switch (msg.what) {
            case 1: {
                // 新事件先落盘；未暂停时加入待发送列表，达到阈值或距上次补传超过 2 分钟即上报
                T event = (T) msg.obj;
                // The event is saved before the paused check, so events keep reaching the store
                // during a pause, where message 4 later reads them back.
                store.saveEvent(event);
                if (paused)
                    break;

                pending.add(event);
                // Trimming after the add caps the list: it can hold at most 75 entries, and a 76th
                // cuts it back to the newest 50.
                trimList(pending);
                if (!paused) {
                    // Example: with maxBatchSize 10 and 3 pending, a flush happens only when
                    // lastFlushTime is at least 120000 ms old, for instance 150 s; a 10th pending
                    // event flushes at once.
                    if (pending.size() < this.config.maxBatchSize) {
                        long now = System.currentTimeMillis();
                        if (now - lastFlushTime >= 120000L)
                            shouldFlush = true;
                    } else
                        shouldFlush = true;
                }
                if (shouldFlush)
                    flush();
                break;
            }

            // Message 2 comes from scheduleFlush after 2 minutes and message 3 from scheduleCheck
            // after 15 seconds; both only flush, and only when not paused.
            case 2:
                if (paused)
                    break;
                flush();
                break;

            case 3:
                if (paused)
                    break;
                flush();
                break;

            case 4: {
                // 暂停后的重试：从存储读取事件再次上报
                if (!readyChecker.isReady()) {
                    // When the checker is not ready, it tries again in 15 seconds without touching
                    // paused or retryCount.
                    scheduleDelayed(4, 15000L);
                    break;
                }
                // Reads up to 50 stored events ordered by "_id". An empty result means nothing is
                // left to retry, so the pause ends and the two-minute schedule resumes.
                List<T> stored = store.queryEvents(50, "_id");
                if (CollectionUtils.isEmpty(stored)) {
                    resetState();
                    scheduleFlush();
                    break;
                }
                // A null result, such as when no uploader is set, schedules nothing; the loop
                // waits for the next message 5 or 6.
                UploadResult result = upload(stored);
                if (result != null) {
                    if (result.success) {
                        store.deleteEvents(stored);
                        resetAndSchedule();
                        break;
                    }
                    // A repeated 509 keeps the pause. The raised count is saved, the events go
                    // back through saveFailed with limits 5 and 172800000 ms (48 hours), and
                    // scheduleRetry picks the next delay from the new count.
                    if (result.errorCode == 509) {
                        int count = ++retryCount;
                        store.saveRetryCount(count);
                        store.saveFailed(stored, 5, 172800000L);
                        scheduleRetry();
                        break;
                    }
                    // retry=true is handled like success. Any other failure only schedules message
                    // 3, which returns without work while paused.
                    if (result.retry) {
                        store.deleteEvents(stored);
                        resetAndSchedule();
                        break;
                    }
                    scheduleCheck();
                }
                break;
            }

            case 5: {
                // 清理过期事件，恢复暂停状态后加载存储中的事件并上报
                store.deleteExpired(5, 172800000L);
                this.paused = this.store.isPaused();
                this.retryCount = this.store.getRetryCount();
                if (this.paused) {
                    this.scheduleRetry();
                    return true;
                } else {
                    List<T> stored = this.store.queryEvents(50, "_id");
                    // addUnique skips stored events whose id is already pending, so reloading does
                    // not queue an event twice.
                    addUnique(stored);
                    pending.size();
                    flush();
                    break;
                }
            }

            case 6: {
                // Same work as message 5, triggered by the timer broadcast, plus a trim after
                // merging so the list stays within 75 entries.
                store.deleteExpired(5, 172800000L);
                this.paused = this.store.isPaused();
                this.retryCount = this.store.getRetryCount();
                if (this.paused) {
                    this.scheduleRetry();
                    return true;
                } else {
                    List<T> stored = this.store.queryEvents(50, "_id");
                    addUnique(stored);
                    trimList(pending);
                    pending.size();
                    flush();
                    break;
                }
            }

            default:
                break;
        }

        return true;
    }

    /**
     * 上报待发送列表，并根据结果调度后续消息。
     */
    public final void flush() {
        // Clears any queued 2, 3 and 6 so the branches below leave a single follow-up scheduled.
        this.handler.removeMessages(3);
        this.handler.removeMessages(2);
        this.handler.removeMessages(6);

        CollectionUtils.isEmpty(pending);
        // An empty list refreshes the flush time and checks again in 2 minutes.
        if (CollectionUtils.isEmpty(pending)) {
            lastFlushTime = System.currentTimeMillis();
            scheduleFlush();
            return;
        }

        // When the checker is not ready, pending is kept and message 3 retries in 15 seconds.
        if (!readyChecker.isReady()) {
            scheduleCheck();
            return;
        }

        UploadResult result = upload(pending);

        if (result != null) {
            if (result.success) {
                submitPending();
                resetAndSchedule();
                return;
            } else if (result.errorCode == 509) {
                // pending is cleared but its events remain in the store, where message 4 reads
                // them. The saved pause flag lets message 5 resume the pause after a restart.
                this.paused = true;
                this.store.setPaused(true);
                pending.clear();
                handler.removeMessages(3);
                handler.removeMessages(2);
                scheduleRetry();
                return;
            } else if (result.retry) {
                submitPending();
                resetAndSchedule();
                return;
            }

            // Other failures leave pending and the store untouched and try again in 15 seconds; a
            // null result schedules nothing.
            if (!paused) {
                scheduleCheck();
            }
        }
    }

    /**
     * 更新补传时间，重置状态后调度下一次定时上报。
     */
    public final void resetAndSchedule() {
        // Stamps the flush time so the two-minute age check in message 1 counts from this upload.
        lastFlushTime = System.currentTimeMillis();
        resetState();
        scheduleFlush();
    }

    /**
     * 从存储删除待发送列表中的事件并清空列表。
     */
    public final void submitPending() {
        // deleteEvents is given the live list, so it must finish before clear() empties it.
        store.deleteEvents(pending);
        pending.clear();
    }

    /** 按重试次数调度重试消息，延迟为 5、10 或 15 分钟。 */
    public final void scheduleRetry() {
        // delay = (retryCount % 3 + 1) × 300000 ms. For example, retryCount 0 gives 5 minutes, 1
        // gives 10, 2 gives 15, and 3 gives 5 again.
        long delayMs = 300_000L;
        long multiplier = (long) (retryCount % 3) + 1;
        scheduleDelayed(4, multiplier * delayMs);
    }

    /**
     * 清除暂停标志与重试计数并同步到存储，移除待处理的重试消息。
     */
    public final void resetState() {
        // Resets both the fields and their stored copies, so a later message 5 does not resume a
        // pause. Removing message 4 cancels a retry that is already scheduled.
        paused = false;
        store.setPaused(false);
        retryCount = 0;
        store.saveRetryCount(0);
        handler.removeMessages(4);
    }

    /**
     * 将列表中尚未出现在待发送列表中的事件（按 id 判定）加入待发送列表。
     */
    public final void addUnique(List<T> list) {
        try {
            if (list != null && list.size() != 0) {
                // Collects the pending ids first so each stored event needs one set lookup. ids is
                // not updated while adding, so two items with the same id in the given list are
                // both added. An exception keeps whatever was added before it.
                HashSet<String> ids = new HashSet<>();

                for (T item : pending) {
                    ids.add(item.getId());
                }

                for (T item : list) {
                    if (!ids.contains(item.getId())) {
                        pending.add(item);
                    }
                }
            }
        } catch (Exception ignored) {
        }

    }

    /**
     * 列表超过 75 条时移除最早的事件，只保留最新的 50 条。
     */
    public final void trimList(List<T> list) {
        if (list == null)
            return;
        if (list.size() <= 75) {
            list.size();
            return;
        }
        // Example: 80 entries gives remove = 30; the first 30 are collected and removed, leaving
        // the newest 50.
        int remove = list.size() - 50;
        list.size();

        ArrayList<T> excess = new ArrayList<T>();
        for (int i = 0; i < remove; i++) {
            excess.add(list.get(i));
        }
        list.removeAll(excess);
        list.size();
    }

    /**
     * 延迟若干毫秒后发送指定 what 的消息。
     */
    public final void scheduleDelayed(int what, long delayMillis) {
        // Needs handler, so it only works after onLooperPrepared has set it.
        Message msg = handler.obtainMessage();
        msg.what = what;
        handler.sendMessageDelayed(msg, delayMillis);
    }

    public final void scheduleCheck() {
        scheduleDelayed(3, 15000L);
    }

    public final void scheduleFlush() {
        scheduleDelayed(2, 120000L);
    }

    /**
     * With no uploader, x_2.g() runs and the field is read again. If it is still null, null is
     * returned, and callers schedule nothing for that result.
     */
    public UploadResult upload(List<T> list) {
        if (uploader == null) {
            x_2.g();
        }
        y_2<T> currentUploader = uploader;
        return currentUploader != null ? currentUploader.a(list) : null;
    }


}
