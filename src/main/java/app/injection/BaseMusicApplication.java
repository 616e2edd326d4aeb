package app.injection;

import android.app.Application;

import app.supplier.ValueSupplier;

import com.solsazo.tygsmusic.MusicApp;

public abstract class BaseMusicApplication extends Application implements ValueSupplier {

  public final dagger.hilt.android.internal.managers.d_2 componentManager =
      new dagger.hilt.android.internal.managers.d_2(
          new dagger.hilt.android.internal.managers.e_2() {});

  @Override
  public final Object get() {
    return componentManager.d();
  }

  /**
   * Injection runs before super.onCreate. The casts fail unless d() returns a MusicAppInjector and
   * this is a MusicApp.
   */
  @Override
  public void onCreate() {
    ((MusicAppInjector) componentManager.d()).injectApp((MusicApp) this);
    super.onCreate();

  }
}
