/*
 * Contract for logging messages, getting named loggers, recording timestamped events and checking
 * loggability.
 */
package app.crashlytics;

import events.EventPayload;

public interface CrashlyticsBridge {
    void logMessage(String msg);

    EventLogger getLogger(String name);

    void recordEvent(String name, String value, long timestamp, EventPayload payload);

    boolean isLoggable(String name);
}
