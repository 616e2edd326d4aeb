/*
 * Forwards bridge calls to a real CrashlyticsBridge that becomes available later through a
 * deferred provider. Writes (logMessage, recordEvent) are queued as tasks with whenAvailable, so
 * they run once that provider yields. Reads (getLogger, isLoggable) cannot wait and answer at once
 * from the delegate reference, falling back to a no-op logger or false while it is still null.
 */
package app.crashlytics;

import android.util.Log;

import app.dispatch.TaskDispatcher;

import callbacks.ResultCallbacks;

import deferred.DeferredProvider;

import events.EventPayload;

import java.util.concurrent.atomic.AtomicReference;

import commands.LogCommand;

public final class CrashlyticsBridgeImpl implements CrashlyticsBridge {
    public final static EventLogger NO_OP = new NoOpLogger();
    /**
     * Starts null; read without locking by the synchronous query methods.
     */
    public final AtomicReference<CrashlyticsBridge> delegate = new AtomicReference<>(null);
    public final ResultCallbacks<CrashlyticsBridge> deferred;

    public CrashlyticsBridgeImpl(ResultCallbacks<CrashlyticsBridge> deferred) {
        this.deferred = deferred;
        ((DeferredProvider) deferred).whenAvailable(new TaskDispatcher(this));
    }

    @Override
    public void logMessage(String name) {
        ((DeferredProvider) this.deferred).whenAvailable(new LogCommand(name, 1));
    }

    @Override
    public EventLogger getLogger(String name) {
        CrashlyticsBridge d = this.delegate.get();
        // Before a delegate is set, callers get the shared no-op logger rather than null.
        return d == null ? NO_OP : d.getLogger(name);
    }

    @Override
    public void recordEvent(String name, String value, long timestamp, EventPayload payload) {
        Log.isLoggable("FirebaseCrashlytics", 2);
        ((DeferredProvider) this.deferred).whenAvailable(new LogEventTask(name, value, timestamp, payload));
    }

    @Override
    public boolean isLoggable(String name) {
        CrashlyticsBridge d = this.delegate.get();
        // Reports false until a delegate exists, whatever the name.
        return d != null && d.isLoggable(name);
    }


    public static final class NoOpLogger implements EventLogger {
        private NoOpLogger() {
        }
    }
}
