/*
 * Keeps only its message: fillInStackTrace, which Throwable's constructor calls, stores an empty
 * trace instead of capturing the call stack.
 */
package app.ads;

import java.util.concurrent.TimeoutException;

// Timeout with no stack trace.
public final class SilentTimeoutException extends TimeoutException {
    public SilentTimeoutException(String message) {
        super(message);
    }

    @Override
    public final synchronized Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
