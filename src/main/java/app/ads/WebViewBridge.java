/*
 * Wraps an asynchronously created JsEngine so that callers can request JSON, register message
 * handlers and send messages without waiting for it. Each call chains work onto engineFuture and
 * runs it on the injected executor once the engine is ready. While engineFuture is null,
 * registrations and messages are dropped, and requestJson returns whatever wk_2.a(null) yields.
 * Collaborators come from the components object given to the constructor. Every public method is
 * synchronized on the instance, so each call sees one consistent engineFuture.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.ads.internal.zza;

import java.util.Map;
import java.util.concurrent.Executor;

import org.json.JSONObject;

public final class WebViewBridge {
   public final zza adHelper;
   public final AdTracker adTracker;
   public final BridgeStore store;
   /**
    * Null until assigned; it is the only state that the request and listener methods read.
    */
   public ResultFuture<JsEngine> engineFuture;
   public final Context context;
   public final Executor executor;
   public final BridgeGateway gateway;
   public final com.google.android.gms.internal.ads.os settings;
   public final BridgeConfig config;
   public final BridgeLoader loader;
   public final BridgeMonitor monitor;
   public final BridgeBuffer buffer;

   public WebViewBridge(com.google.android.gms.internal.ads.tf_2 components) {
      this.context = components.c;
      this.executor = components.g;
      this.settings = components.h;
      this.adTracker = components.i;
      this.adHelper = components.a;
      this.store = new BridgeStore();
      this.buffer = new BridgeBuffer();
      this.config = components.f;
      this.gateway = components.j;
      this.loader = components.d;
      this.monitor = components.e;
   }

   public final synchronized ResultFuture<JSONObject> requestJson(String name, JSONObject request) {
      ResultFuture result;
      if(this.engineFuture == null) {
         result = com.google.android.gms.internal.ads.wk_2.a(null);
      } else {
         // The engine future, a JsonRequestFunction carrying this name and request, and the
         // executor are all passed to wk_2.j.
         result = com.google.android.gms.internal.ads.wk_2.j(this.engineFuture, new JsonRequestFunction(this, name, request), this.executor);
      }

      return result;
   }

   public final synchronized void addListener(String name, MessageHandler<Object> handler) {
      if(this.engineFuture != null) {
         com.google.android.gms.internal.ads.jf_2 action = new com.google.android.gms.internal.ads.jf_2(name, handler);
         // The future is copied into a local variable that is handed to EngineTask together with
         // the action; the task runs on the executor after the future completes.
         final ResultFuture<JsEngine> engine = this.engineFuture;
         engine.addListener(new EngineTask(engine, action), this.executor);
      }

   }

   public final synchronized void addCallbackListener(String name, MessageHandler<Object> handler) {
      if(this.engineFuture != null) {
         com.google.android.gms.internal.ads.be_2 action = new com.google.android.gms.internal.ads.be_2(name, handler);
         final ResultFuture<JsEngine> engine = this.engineFuture;
         engine.addListener(new EngineTask(engine, action), this.executor);
      }

   }

   public final synchronized void emitMessage(String name, Map<String, ?> message) {
      if(this.engineFuture == null) {
         return;
      }

      // Uses the same jf_2 action type as addListener, here built from a message map instead of a
      // handler.
      com.google.android.gms.internal.ads.jf_2 action = new com.google.android.gms.internal.ads.jf_2(name, message);
      final ResultFuture<JsEngine> engine = this.engineFuture;
      engine.addListener(new EngineTask(engine, action), this.executor);
   }
}
