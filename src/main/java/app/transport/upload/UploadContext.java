package app.transport.upload;

import java.util.concurrent.Executor;

import store.EventStore;

import sync.SyncGuard;

/**
 * Holds the executor, store, scheduler and guard together. All fields are final and set once.
 */
public class UploadContext {
  public final Executor executor;
  public final EventStore eventStore;
  public final UploadScheduler scheduler;
  public final SyncGuard client;

  public UploadContext(
          Executor executor,
          EventStore eventStore,
          UploadScheduler scheduler,
          SyncGuard client) {
    this.executor = executor;
    this.eventStore = eventStore;
    this.scheduler = scheduler;
    this.client = client;
  }
}
