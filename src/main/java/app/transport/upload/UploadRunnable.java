/*
 * Runs one upload attempt for a transport context. It first cleans the event store inside the
 * guard, then checks connectivity. With no connected network it defers through DeferredAction,
 * which schedules the next attempt; otherwise it uploads. A SynchronizationException from the
 * guard also schedules the next attempt, and onComplete runs last on every path.
 */
package app.transport.upload;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection;

import com.google.android.datatransport.runtime.TransportContext;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class UploadRunnable implements Runnable {
  public final Uploader uploader;
  public final TransportContext event;
  public final int attempt;
  public final Runnable onComplete;

  public UploadRunnable(Uploader uploader, TransportContext event, int attempt, Runnable onComplete) {
    this.uploader = uploader;
    this.event = event;
    this.attempt = attempt;
    this.onComplete = onComplete;
  }

  @Override
  public final void run() {
    try {
      SynchronizationGuard client = uploader.client;
      EventStore eventStore = uploader.eventStore;
      // Cleanup runs in its own critical section before any batch is loaded for upload.
      CriticalSection<Integer> cleanUpTask = eventStore::cleanUp;
      client.runCriticalSection(cleanUpTask);
      ConnectivityManager manager =
              (ConnectivityManager) uploader.context.getSystemService(Context.CONNECTIVITY_SERVICE);
      NetworkInfo infos = manager.getActiveNetworkInfo();
      // The device counts as offline when there is no active network or the active network is not
      // connected.
      boolean networkStatus  = infos != null && infos.isConnected();
      if (!networkStatus) {
        // Example: attempt 1 while offline asks the scheduler for attempt 2 inside the guard.
        uploader.client.runCriticalSection(new DeferredAction(uploader,event,attempt));
      } else {
        uploader.upload(event, attempt);
      }
    } catch (SynchronizationException e) {
      // Failing to enter the guard also moves on to the next attempt; other exceptions propagate
      // after onComplete has run.
      uploader.scheduler.scheduleUpload(event, attempt + 1);
    } finally {
      // Mark the run as complete after every path.
      onComplete.run();
    }
  }
}
