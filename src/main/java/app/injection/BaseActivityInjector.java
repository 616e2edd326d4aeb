package app.injection;

import app.karaoke.callbacks.KaraokeActivityMembersInjector;
import app.karaoke.callbacks.KaraokeExplainActivityMembersInjector;
import app.splash.SplashActivityMembersInjector;
import app.supplier.InjectorSupplier;
import login.LoginActivityMembersInjector;
import ui.main.MainActivityMembersInjector;

/**
 * SingletonComponent.ActivityComponent extends this. A new activity needs its members-injector
 * interface listed here and an override in ActivityComponent.
 */
public abstract class BaseActivityInjector
        implements MainActivityMembersInjector,
        KaraokeActivityMembersInjector, KaraokeExplainActivityMembersInjector,
        LoginActivityMembersInjector, SplashActivityMembersInjector,
        xj.a_2.a_3,
        dagger.hilt.android.internal.managers.f_2.a_2,
        InjectorSupplier {
}
