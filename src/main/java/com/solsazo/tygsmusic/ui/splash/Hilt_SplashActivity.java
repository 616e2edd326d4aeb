/*
 * Injects SplashActivity's members during creation: the constructor registers a listener that
 * calls inject when the activity's context becomes available. inject takes the component from
 * get(), which lazily builds one ActivityComponentManager under a lock. It casts that component to
 * SplashActivityMembersInjector and runs injectSplashActivity once. The default view-model factory
 * is wrapped so view models reach the same component.
 */
package com.solsazo.tygsmusic.ui.splash;

import androidx.lifecycle.ViewModelProvider;

import androidx.databinding.ViewDataBinding;

import com.solsazo.tygsmusic.ui.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.supplier.ValueSupplier;

import app.splash.SplashActivityMembersInjector;

/**
 * Connects SplashActivity to its activity component: members are injected once its context is available.
 */
public abstract class Hilt_SplashActivity extends BaseActivity<ViewDataBinding> implements ValueSupplier {
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_SplashActivity() {
        // Registered in the constructor so injection happens as soon as a context exists; the
        // injected flag makes any later firing a no-op.
        addOnContextAvailableListener(context -> inject());
    }

    @Override
    public final Object get() {
        // The locked re-check on a volatile field lets concurrent first calls share a single
        // manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((SplashActivityMembersInjector) get()).injectSplashActivity((SplashActivity) this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The base factory stays as the fallback inside the returned factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
