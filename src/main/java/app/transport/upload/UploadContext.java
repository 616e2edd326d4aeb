/*
 * Groups the executor, event store, upload scheduler and synchronization guard into one holder
 * with final fields. The constructor only stores them in the given order and performs no checks,
 * so null values are kept as passed.
 */
package app.transport.upload;

import java.util.concurrent.Executor;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public class UploadContext {
  public final Executor executor;
  public final EventStore eventStore;
  public final UploadScheduler scheduler;
  public final SynchronizationGuard client;

  public UploadContext(
          Executor executor,
          EventStore eventStore,
          UploadScheduler scheduler,
          SynchronizationGuard client) {
    this.executor = executor;
    this.eventStore = eventStore;
    this.scheduler = scheduler;
    this.client = client;
  }
}
