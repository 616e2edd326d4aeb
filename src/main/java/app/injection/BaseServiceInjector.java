package app.injection;

import app.session.SessionFactory;
import app.supplier.InjectorSupplier;

/**
 * SingletonComponent extends this and implements injectApp and newSession.
 */
public abstract class BaseServiceInjector implements MusicAppInjector, SessionFactory,
        dagger.hilt.android.internal.managers.c_2.a_2, InjectorSupplier {
}
