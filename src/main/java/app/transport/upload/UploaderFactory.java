package app.transport.upload;

import android.content.Context;

import backend.BackendRegistry;

import inject.Provider;

import java.util.concurrent.Executor;

import store.EventStore;

import sync.SyncGuard;

import time.Clock;

/**
 * Builds a new Uploader on every get(); nothing is cached between calls.
 */
public final class UploaderFactory implements Provider {
  public final Provider<Context> contextProvider;
  public final Provider<BackendRegistry> backendRegistryProvider;
  public final Provider<EventStore> eventStoreProvider;
  public final Provider<UploadScheduler> schedulerProvider;
  public final Provider<Executor> executorProvider;
  public final Provider<SyncGuard> clientProvider;
  public final Provider<Clock> clockProvider;

  public UploaderFactory(
          Provider<Context> contextProvider,
          Provider<BackendRegistry> backendRegistryProvider,
          Provider<EventStore> eventStoreProvider,
          Provider<UploadScheduler> schedulerProvider,
          Provider<Executor> executorProvider,
          Provider<SyncGuard> clientProvider,
          Provider<Clock> clockProvider) {
    this.contextProvider = contextProvider;
    this.backendRegistryProvider = backendRegistryProvider;
    this.eventStoreProvider = eventStoreProvider;
    this.schedulerProvider = schedulerProvider;
    this.executorProvider = executorProvider;
    this.clientProvider = clientProvider;
    this.clockProvider = clockProvider;
  }


  @Override
  public Object get() {
    // Each provider is queried once per call, in constructor-argument order. Whether the parts are
    // shared depends on what each provider returns.
    return new Uploader(contextProvider.get(), backendRegistryProvider.get(),
            eventStoreProvider.get(), schedulerProvider.get(), executorProvider.get(),
            clientProvider.get(), clockProvider.get());
  }
}
