package app.injection;

import app.supplier.InjectorSupplier;

/**
 * ActivityRetainedComponent extends this and provides activity component builders and
 * retainedLifecycle.
 */
public abstract class BaseFragmentInjector
        implements vj.a_2,
        dagger.hilt.android.internal.managers.a_2.a_3,
        dagger.hilt.android.internal.managers.c_2.c_3, InjectorSupplier {
}
