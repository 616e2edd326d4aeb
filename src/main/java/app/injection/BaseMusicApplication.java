/*
 * Application base that owns the root dependency graph. componentManager builds a
 * SingletonComponent around this Application when it is first requested. get hands that component
 * out through ValueSupplier, and onCreate injects the app through it before the framework's own
 * startup runs.
 */
package app.injection;

import android.app.Application;

import app.supplier.ValueSupplier;

import com.solsazo.tygsmusic.MusicApp;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

public abstract class BaseMusicApplication extends Application implements ValueSupplier {

  public final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(
          new ComponentSupplier() {
            @Override
            public Object get() {
              // ApplicationComponentManager calls this once and caches the result, so each later
              // generatedComponent call, from get or onCreate, sees the same SingletonComponent.
              return new SingletonComponent(new ApplicationContextModule(BaseMusicApplication.this));
            }
          });

  @Override
  public final Object get() {
    return componentManager.generatedComponent();
  }

  /**
   * Injection runs before super.onCreate. The casts fail unless generatedComponent() returns a MusicAppInjector and
   * this is a MusicApp.
   */
  @Override
  public void onCreate() {
    ((MusicAppInjector) componentManager.generatedComponent()).injectApp((MusicApp) this);
    super.onCreate();

  }
}
