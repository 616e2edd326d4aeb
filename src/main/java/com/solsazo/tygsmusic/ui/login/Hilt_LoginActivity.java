/*
 * Gives this activity base class a lazily built component and a view-model factory. get() creates
 * one ActivityComponentManager on first use and returns its component, and
 * getDefaultViewModelProviderFactory() wraps the factory from BaseActivity so view models can come
 * from the same setup.
 */
package com.solsazo.tygsmusic.ui.login;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.solsazo.tygsmusic.ui.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import listener.LoginContextListener;

import app.supplier.ValueSupplier;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_LoginActivity<T extends ViewDataBinding> extends BaseActivity<T> implements ValueSupplier {
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_LoginActivity() {
        // Registered in the constructor so the listener, holding this activity, runs once a
        // context becomes available.
        addOnContextAvailableListener(new LoginContextListener(this));
    }

    @Override
    public final Object get() {
        // The lock is taken only while the manager is missing; the second null check stops two
        // threads that both saw null from each building a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
