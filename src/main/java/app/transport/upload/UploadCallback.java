/*
 * Records the outcome of one backend send inside the synchronization guard. A transient error
 * marks the batch as failed and schedules the next attempt. Any other status marks the batch as a
 * success, and an OK status also stores when the next call may be made. If the store still holds
 * events for the context, a retry is scheduled at attempt 1 with onlyIfNotScheduled set.
 */
package app.transport.upload;

import com.google.android.datatransport.runtime.backends.BackendResponse;

import com.google.android.datatransport.runtime.TransportContext;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class UploadCallback implements SynchronizationGuard.CriticalSection {
    public final Uploader uploader;
    public final BackendResponse response;
    public final Iterable events;
    public final TransportContext event;
    public final int attempt;

    public UploadCallback(Uploader uploader, BackendResponse response,
                          Iterable events, TransportContext event, int attempt) {
        this.uploader = uploader;
        this.response = response;
        this.events = events;
        this.event = event;
        this.attempt = attempt;
    }

    @Override
    public final Object execute() {
        Uploader uploader = this.uploader;
        BackendResponse response = this.response;
        Iterable events = this.events;
        TransportContext event = this.event;
        int attempt = this.attempt;
        // Only a transient error leads to a retry of this same batch with the attempt number
        // raised by one.
        if (response.getStatus() == BackendResponse.Status.TRANSIENT_ERROR) {
            uploader.eventStore.recordFailure(events);
            uploader.scheduler.scheduleUpload(event, attempt + 1);
        } else {
            // Every other status, including a fatal error, reaches this branch, so the batch is
            // recorded as a success and is not rescheduled here.
            uploader.eventStore.recordSuccess(events);
            if (response.getStatus() == BackendResponse.Status.OK) {
                long i = uploader.clock.getTime();
                // Example: with a clock time of 1000 and a wait of 500 ms, the next call time
                // stored is 1500.
                uploader.eventStore.recordNextCallTime(event, i + response.getNextRequestWaitMillis());
            }
            if (uploader.eventStore.hasPendingEventsFor(event)) {
                // The attempt restarts at 1 because this batch is finished; any remaining events
                // start a fresh schedule.
                uploader.scheduler.scheduleRetry(event, 1, true);
            }
        }
        return null;
    }
}
