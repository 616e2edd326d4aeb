/*
 * Captures the arguments of one recordEvent call and replays them on the CrashlyticsBridge that
 * the deferred holder delivers.
 */
package app.crashlytics;

import callbacks.ResultCallbacks;
import callbacks.TaskHolder;

import events.EventPayload;

public final class LogEventTask implements ResultCallbacks.ResultListener {
    public final String name;
    public final String value;
    public final long timestamp;
    public final EventPayload payload;

    public LogEventTask(String name, String value, long timestamp, EventPayload payload) {
        this.name = name;
        this.value = value;
        this.timestamp = timestamp;
        this.payload = payload;
    }

    @Override
    public final void onResult(TaskHolder holder) {
        String name = this.name;
        String value = this.value;
        long timestamp = this.timestamp;
        EventPayload payload = this.payload;
        ((CrashlyticsBridge) holder.get()).recordEvent(name, value, timestamp, payload);
    }
}
