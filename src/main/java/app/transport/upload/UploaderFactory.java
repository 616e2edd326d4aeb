/*
 * A javax.inject Provider that builds a new Uploader on every get call from seven injected
 * providers. Each dependency provider is queried when get is called, not at construction. As a
 * result, a provider that returns new instances gives each Uploader fresh dependencies. get
 * returns Object because the raw Provider type is implemented.
 */
package app.transport.upload;

import android.content.Context;

import com.google.android.datatransport.runtime.backends.BackendRegistry;

import javax.inject.Provider;

import java.util.concurrent.Executor;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import com.google.android.datatransport.runtime.time.Clock;

public final class UploaderFactory implements Provider {
  public final Provider<Context> contextProvider;
  public final Provider<BackendRegistry> backendRegistryProvider;
  public final Provider<EventStore> eventStoreProvider;
  public final Provider<UploadScheduler> schedulerProvider;
  public final Provider<Executor> executorProvider;
  public final Provider<SynchronizationGuard> clientProvider;
  public final Provider<Clock> clockProvider;

  /**
   * Only stores the providers and calls none of them, so construction has no side effects and does
   * not fail if a dependency cannot be built.
   */
  public UploaderFactory(
          Provider<Context> contextProvider,
          Provider<BackendRegistry> backendRegistryProvider,
          Provider<EventStore> eventStoreProvider,
          Provider<UploadScheduler> schedulerProvider,
          Provider<Executor> executorProvider,
          Provider<SynchronizationGuard> clientProvider,
          Provider<Clock> clockProvider) {
    this.contextProvider = contextProvider;
    this.backendRegistryProvider = backendRegistryProvider;
    this.eventStoreProvider = eventStoreProvider;
    this.schedulerProvider = schedulerProvider;
    this.executorProvider = executorProvider;
    this.clientProvider = clientProvider;
    this.clockProvider = clockProvider;
  }


  /**
   * Each call queries all seven providers once, in the Uploader constructor's argument order, and
   * builds a separate Uploader; nothing is cached.
   */
  @Override
  public Object get() {
    return new Uploader(contextProvider.get(), backendRegistryProvider.get(),
            eventStoreProvider.get(), schedulerProvider.get(), executorProvider.get(),
            clientProvider.get(), clockProvider.get());
  }
}
