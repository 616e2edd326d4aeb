/*
 * Attaches WebFragment to its component: the first attach builds a wrapped context, and inject
 * applies WebFragmentCallback, taken from get(), to the fragment. get() creates the
 * FragmentComponentManager lazily under a lock and returns its component on every call.
 * getContext, the layout inflater and the default view-model factory all hand out versions that
 * can reach that component.
 */
package com.solsazo.tygsmusic.ui.setting;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import settings.WebFragmentCallback;
import app.supplier.ValueSupplier;

import com.solsazo.tygsmusic.ui.base.BaseFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Connects WebFragment to its fragment component and wraps its context, inflater and view-model
 * factory.
 */
public abstract class Hilt_WebFragment<T extends ViewDataBinding> extends BaseFragment<T> implements ValueSupplier {
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    public ContextWrapper contextWrapper;

    @Override
    public final Object get() {
        if (componentManager == null) {
            // volatile plus a re-check under componentManagerLock keeps concurrent first calls
            // from building two managers.
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails with IllegalStateException only when a wrapper from an earlier attach points to a
        // different activity than this one.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        createContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        // super.onAttach(context) can dispatch to the onAttach(Activity) override, so both guards
        // below are needed to keep this second pass harmless.
        super.onAttach(context);
        createContextWrapper();
        inject();
    }

    public final void createContextWrapper() {
        if (contextWrapper == null) {
            // Uses super.getContext() so it does not re-enter the getContext override, which calls
            // back into this method.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((WebFragmentCallback) get()).apply((WebFragment) this);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(baseInflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // Both checks are needed: when detached after a first attach, super.getContext() is null,
        // but the kept wrapper is still returned.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        createContextWrapper();
        return contextWrapper;
    }
}
