/*
 * Bundles fifteen kinds of deferred jobs into one Runnable. Each constructor stores a kind code
 * and two objects, and run switches on kind, casts the objects back and performs the job. The
 * roles of target and payload swap between constructors, so each case must read them the way its
 * constructor stored them. Several jobs write results or exceptions to a completion object instead
 * of letting them escape run.
 */
package app.ads;

import android.content.ComponentName;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.Callable;

public final class TaskRunnable implements Runnable {
   // Selects which task run() performs; set by the constructor used.
   public final int kind;
   /**
    * Set by every constructor; its type, and whether it or payload holds the acting object,
    * depends on kind.
    */
   public final Object target;
   public final Object payload;

   public TaskRunnable(AppMeasurementDynamiteService service, callbacks.ServiceCallback callback) {
      this.kind = 8;
      this.payload = service;
      this.target = callback;
   }

   public TaskRunnable(AppMeasurementDynamiteService service, results.ResultCallback callback) {
      this.kind = 9;
      this.payload = service;
      this.target = callback;
   }

   public TaskRunnable(com.google.android.gms.measurement.internal.p_2 client, measurement.ScreenInfo screen) {
      this.kind = 5;
      this.payload = client;
      this.target = screen;
   }

   /**
    * Kind 14 has no case label of its own; run handles it in the default branch.
    */
   public TaskRunnable(FirebaseMessaging messaging, tasks.ResultSource source) {
      this.kind = 14;
      this.target = messaging;
      this.payload = source;
   }

   public TaskRunnable(com.google.android.gms.internal.ads.vt receiver, com.google.android.gms.internal.ads.yt message) {
      this.kind = 0;
      this.target = receiver;
      this.payload = message;
   }

   public TaskRunnable(ErrorRelay relay, Exception error) {
      this.kind = 1;
      this.target = relay;
      this.payload = error;
   }

   public TaskRunnable(measurement.DelayedTask task, measurement.ServiceComponent component) {
      this.kind = 2;
      this.payload = task;
      this.target = component;
   }

   public TaskRunnable(measurement.ServiceCallHandler handler, measurement.Record record) {
      this.kind = 3;
      this.payload = handler;
      this.target = record;
   }

   public TaskRunnable(measurement.ServiceCallHandler handler, measurement.AppEntry entry) {
      this.kind = 4;
      this.payload = handler;
      this.target = entry;
   }

   public TaskRunnable(measurement.ConnectionCallbacks callbacks, ComponentName name) {
      this.kind = 6;
      this.payload = callbacks;
      this.target = name;
   }

   public TaskRunnable(measurement.DataManager manager, Runnable runnable) {
      this.kind = 7;
      this.target = manager;
      this.payload = runnable;
   }

   public TaskRunnable(tasks.ContinuationRunner runner, tasks.PendingResult result) {
      this.kind = 10;
      this.payload = runner;
      this.target = result;
   }

   public TaskRunnable(tasks.ListenerHolder holder, tasks.PendingResult result) {
      this.kind = 11;
      this.payload = holder;
      this.target = result;
   }

   public TaskRunnable(tasks.ListenerHolder holder, tasks.PendingResult result, db.Marker marker) {
      this.kind = 12;
      this.payload = holder;
      this.target = result;
   }

   public TaskRunnable(tasks.CompletableResult completion, Callable callable) {
      this.kind = 13;
      this.target = completion;
      this.payload = callable;
   }

   public final void run() {
      // Each case casts target and payload to the types its constructor stored; a mismatch throws
      // ClassCastException.
      switch(this.kind) {
      case 0:
         com.google.android.gms.internal.ads.yt message;
         try {
            message = (com.google.android.gms.internal.ads.yt)this.payload;
            com.google.android.gms.internal.ads.vt.I(message);
            return;
         } catch (MessageException e) {
            com.google.android.gms.internal.ads.im_2.l("Unexpected error delivering message on external thread.", e);
            // run cannot throw checked exceptions, so the MessageException is passed with a
            // message to im_2.l and then rethrown wrapped in a RuntimeException.
            throw new RuntimeException(e);
         }
      case 1:
         ErrorRelay relay = (ErrorRelay)this.target;
         Exception error = (Exception)this.payload;
         ErrorListener listener = (ErrorListener)relay.listener;
         int sdkLevel = Platform.sdkLevel;
         // The error goes straight to the relay's listener on the thread running this task.
         listener.onError(error);
         return;
      case 2:
         measurement.ServiceComponent component = (measurement.ServiceComponent)this.target;
         component.checkAvailable();
         // When mustRepost returns true, this same runnable is posted to the component's scheduler
         // and runs again later instead of now.
         if(!threading.ThreadChecks.mustRepost()) {
            boolean wasScheduled;
            // A nonzero scheduledAt means the task is due. It is reset to zero before the task
            // runs, so a repeated delivery of this runnable skips the task.
            if(((measurement.DelayedTask)this.payload).scheduledAt != 0L) {
               wasScheduled = true;
            } else {
               wasScheduled = false;
            }

            ((measurement.DelayedTask)this.payload).scheduledAt = 0L;
            if(wasScheduled) {
               ((measurement.DelayedTask)this.payload).runTask();
               return;
            }
         } else {
            ((measurement.ServiceComponent)this.target).scheduler().post(this);
         }

         return;
      case 3:
         ((measurement.ServiceCallHandler)this.payload).manager.ensureInitialized();
         // The record's current value chooses between handleWithoutValue and handleWithValue; both
         // first look up the app by appId and do nothing if findApp returns null.
         if(((measurement.Record)this.target).details.currentValue() == null) {
            measurement.DataManager manager = ((measurement.ServiceCallHandler)this.payload).manager;
            measurement.Record record = (measurement.Record)this.target;
            Objects.requireNonNull(manager);
            String appId = record.appId;
            // Throws NullPointerException with the message "null reference" when the record has no
            // appId.
            Objects.requireNonNull(appId, "null reference");
            measurement.AppEntry app = manager.findApp(appId);
            if(app != null) {
               manager.handleWithoutValue(record, app);
            }
         } else {
            measurement.DataManager manager = ((measurement.ServiceCallHandler)this.payload).manager;
            measurement.Record record = (measurement.Record)this.target;
            Objects.requireNonNull(manager);
            String appId = record.appId;
            Objects.requireNonNull(appId, "null reference");
            measurement.AppEntry app = manager.findApp(appId);
            if(app != null) {
               manager.handleWithValue(record, app);
            }
         }

         return;
      case 4:
         ((measurement.ServiceCallHandler)this.payload).manager.ensureInitialized();
         measurement.DataManager dataManager = ((measurement.ServiceCallHandler)this.payload).manager;
         measurement.AppEntry entry = (measurement.AppEntry)this.target;
         // checkOnThread and ensureReady run before the entry is processed.
         dataManager.scheduler().checkOnThread();
         dataManager.ensureReady();
         com.google.android.gms.common.internal.g_2.e(entry.appId);
         dataManager.processApp(entry);
         return;
      case 5:
         com.google.android.gms.measurement.internal.p_2 client = (com.google.android.gms.measurement.internal.p_2)this.payload;
         com.google.android.gms.measurement.internal.d_2 service = client.d;
         // When client.d is null, a failure message is passed to client.a.e().f.a and nothing is
         // sent.
         if(service == null) {
            ((com.google.android.gms.measurement.internal.p_2)this.payload).a.e().f.a("Failed to send current screen to service");
            return;
         }

         // A RemoteException from Z1 is passed with a message to client.a.e().f.b instead of
         // propagating, and client.s() is then skipped.
         try {
            measurement.ScreenInfo screen = (measurement.ScreenInfo)this.target;
            // A null screen is sent as id 0 with null name and class; the package name is sent in
            // both cases.
            if(screen == null) {
               service.Z1(0L, (String)null, (String)null, ((com.google.android.gms.measurement.internal.p_2)this.payload).a.a.getPackageName());
            } else {
               service.Z1(screen.screenId, screen.screenName, screen.screenClass, ((com.google.android.gms.measurement.internal.p_2)this.payload).a.a.getPackageName());
            }

            ((com.google.android.gms.measurement.internal.p_2)this.payload).s();
            return;
         } catch (RemoteException e) {
            ((com.google.android.gms.measurement.internal.p_2)this.payload).a.e().f.b("Failed to send current screen to the service", e);
            return;
         }
      case 6:
         com.google.android.gms.measurement.internal.p_2.v(((measurement.ConnectionCallbacks)this.payload).client, (ComponentName)this.target);
         return;
      case 7:
         ((measurement.DataManager)this.target).ensureInitialized();
         measurement.DataManager taskManager = (measurement.DataManager)this.target;
         Runnable task = (Runnable)this.payload;
         taskManager.scheduler().checkOnThread();
         // pendingTasks is created on first use, and checkOnThread runs before any access to it.
         if(taskManager.pendingTasks == null) {
            taskManager.pendingTasks = new ArrayList();
         }

         taskManager.pendingTasks.add(task);
         ((measurement.DataManager)this.target).runPending();
         return;
      case 8:
         ((AppMeasurementDynamiteService)this.payload).a.w().x((callbacks.ServiceCallback)this.target);
         return;
      case 9:
         ((AppMeasurementDynamiteService)this.payload).a.B().B((results.ResultCallback)this.target, ((AppMeasurementDynamiteService)this.payload).a.a());
         return;
      case 10:
         // A canceled antecedent cancels the completion without running the continuation.
         if(((tasks.PendingResult)this.target).isCanceled()) {
            ((tasks.ContinuationRunner)this.payload).completion.setCanceled();
            return;
         }

         completed: {
            Object outcome;
            try {
               outcome = ((tasks.ContinuationRunner)this.payload).continuation.apply((tasks.PendingResult)this.target);
            } catch (tasks.ContinuationException wrapped) {
               // A ContinuationException is unwrapped to its cause when that cause is an
               // Exception; otherwise the wrapper itself is stored.
               if(wrapped.getCause() instanceof Exception) {
                  ((tasks.ContinuationRunner)this.payload).completion.setException((Exception)wrapped.getCause());
               } else {
                  ((tasks.ContinuationRunner)this.payload).completion.setException(wrapped);
               }
               // Both catch paths break out of the label, so setResult runs only when apply
               // returned normally.
               break completed;
            } catch (Exception failure) {
               ((tasks.ContinuationRunner)this.payload).completion.setException(failure);
               break completed;
            }

            ((tasks.ContinuationRunner)this.payload).completion.setResult(outcome);
         }

         return;
      case 11:
         // The listener is read and called while holding the holder's lock; if it is null, the
         // result is not delivered.
         synchronized(((tasks.ListenerHolder)this.payload).lock) {
            if((tasks.CompleteListener)((tasks.ListenerHolder)this.payload).listener != null) {
               ((tasks.CompleteListener)((tasks.ListenerHolder)this.payload).listener).onComplete((tasks.PendingResult)this.target);
            }
            // This break leaves the switch, not just the synchronized block.
            break;
         }
      case 12:
         synchronized(((tasks.ListenerHolder)this.payload).lock) {
            // Works like the previous case but passes the result value to onSuccess.
            if((tasks.SuccessListener)((tasks.ListenerHolder)this.payload).listener != null) {
               ((tasks.SuccessListener)((tasks.ListenerHolder)this.payload).listener).onSuccess(((tasks.PendingResult)this.target).result());
            }
            break;
         }
      case 13:
         // The Exception clause comes first, so only non-Exception throwables such as Errors reach
         // the last handler, which wraps them in a RuntimeException.
         try {
            ((tasks.CompletableResult)this.target).setResult(((Callable)this.payload).call());
            return;
         } catch (Exception failure) {
            ((tasks.CompletableResult)this.target).setException(failure);
            return;
         } catch (Throwable throwable) {
            ((tasks.CompletableResult)this.target).setException(new RuntimeException(throwable));
            return;
         }
      default:
         // Reached for kind 14 and for any unlisted kind; the string from messaging.a(), or the
         // exception it throws, completes source.completion.
         FirebaseMessaging messaging = (FirebaseMessaging)this.target;
         tasks.ResultSource source = (tasks.ResultSource)this.payload;
         Objects.requireNonNull(messaging);

         try {
            String value = messaging.a();
            source.completion.setResult(value);
         } catch (Exception failure) {
            source.completion.setException(failure);
         }
      }
   }
}
