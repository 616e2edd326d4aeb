/*
 * Holds the dependencies for uploading stored events and performs one upload round per call to
 * upload. It looks up the backend by name, loads the pending batch inside the guard, sends the
 * batch, and then records the outcome inside the guard through UploadCallback. An empty batch ends
 * the call without sending or recording anything.
 */
package app.transport.upload;

import android.content.Context;

import com.google.android.datatransport.runtime.backends.TransportBackend;
import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.backends.BackendRequest;

import com.google.android.datatransport.runtime.backends.BackendResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import com.google.android.datatransport.runtime.time.Clock;

public class Uploader {
  public final BackendRegistry backendRegistry;
  public final Context context;
  public final EventStore eventStore;
  public final UploadScheduler scheduler;
  public final Executor executor;
  public final SynchronizationGuard client;
  public final Clock clock;

  public Uploader(
          Context context,
          BackendRegistry backendRegistry,
          EventStore eventStore,
          UploadScheduler scheduler,
          Executor executor,
          SynchronizationGuard client,
          Clock clock) {
    this.context = context;
    this.backendRegistry = backendRegistry;
    this.eventStore = eventStore;
    this.scheduler = scheduler;
    this.executor = executor;
    this.client = client;
    this.clock = clock;
  }


  public void upload(TransportContext event, int attempt) {

    // The backend lookup happens before the batch load, but a null backend is handled only after a
    // non-empty batch is found.
    TransportBackend backend = backendRegistry.get(event.getBackendName());
    Iterable<PersistedEvent> events =
            (Iterable<PersistedEvent>) client.runCriticalSection(new CallbackAdapter(this, event));
    if (!events.iterator().hasNext()) {
        return;
    }
    
    BackendResponse status;
    if (backend == null) {
      com.google.android.datatransport.runtime.logging.Logging.d(
              "Uploader", "Unknown backend for %s, deleting event batch for it...", event);
      // Without a backend the batch gets a fatal error status, which UploadCallback records as a
      // success, so these events are not retried.
      status = BackendResponse.fatalError();
    } else {
      List<EventInternal> payloads = new ArrayList<>();
      // Only the event payloads go to the backend; the persisted wrappers are kept to record the
      // outcome.
      for (PersistedEvent persistedEvent : events) {
        payloads.add(persistedEvent.getEvent());
      }
      // The context's extras are attached to the request as they are.
      byte[] extras = event.getExtras();
      status = backend.send(BackendRequest.builder().setEvents(payloads).setExtras(extras).build());
    }
    

    final Iterable<PersistedEvent> finalEvents = events;
    final BackendResponse finalStatus = status;
    // attempt is passed through, so a transient error schedules attempt + 1.
    client.runCriticalSection(
            new UploadCallback(this, finalStatus, finalEvents, event, attempt));
  }

}
