/*
 * Sets up a dialog fragment with a component and a context wrapper and injects it once while
 * attaching. Both onAttach overloads build the wrapper from the host context and then call
 * injectIfNeeded, which obtains the component from get() and gives it this instance, cast to
 * PlayItemMenuDialogFragment, through PlayItemMenuVisitor. get() lazily builds one
 * FragmentComponentManager under a lock, shared with the default view-model factory. getContext()
 * and onGetLayoutInflater() hand out wrapped contexts so callers and inflated views see that
 * setup.
 */
package com.solsazo.tygsmusic.ui.play;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.solsazo.tygsmusic.ui.base.BaseDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import ui.play.handlers.PlayItemMenuVisitor;

import app.supplier.ValueSupplier;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_PlayItemMenuDialogFragment<T extends ViewDataBinding> extends BaseDialogFragment<T> implements ValueSupplier {
    public ContextWrapper contextWrapper;
    /**
     * Volatile so the check outside the lock in get() only trusts a manager that is fully built.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock= new Object();
    /**
     * Set ahead of the visit and never cleared, so only the first attach injects.
     */
    public boolean injected = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Throws IllegalStateException when a wrapper from an earlier attach traces to a different
        // activity; with no wrapper yet, the check passes.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectIfNeeded();
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            // Uses super.getContext() because getContext() below calls this method and would recurse.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    public void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ((PlayItemMenuVisitor) get()).visitPlayItemMenu((PlayItemMenuDialogFragment) this);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Because from is static, this gives a new inflater over a wrapper of the parent inflater
        // and leaves the parent as it was.
        return inflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object get() {
        // The lock is taken only while no manager exists; the inner check prevents a second thread
        // that also saw null from building a duplicate.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // Once built, the wrapper is returned even if super.getContext() later yields null.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }
}
