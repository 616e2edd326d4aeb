/*
 * Gives a fragment a lazily built component and a context wrapper, and injects it exactly once
 * during attach. Either onAttach overload wraps the host context, then injectIfNeeded fetches the
 * component from get() and passes this instance, cast to PlayIntroFragment, to PlayIntroVisitor.
 * get() creates a single FragmentComponentManager under a lock, and its component also serves the
 * default view-model factory. getContext() and onGetLayoutInflater() return wrapped contexts, so
 * callers and inflated views use the same setup.
 */
package com.solsazo.tygsmusic.ui.play;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.solsazo.tygsmusic.ui.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import ui.play.handlers.PlayIntroVisitor;

import app.supplier.ValueSupplier;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_PlayIntroFragment<T extends ViewDataBinding> extends BaseFragment<T> implements ValueSupplier {
    public ContextWrapper contextWrapper;
    /**
     * Volatile keeps the unlocked check in get() from reading a manager whose construction is not
     * yet visible.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Flipped before the visit so later attaches, or both overloads running, do not inject again.
     */
    public boolean injected = false;

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            // Reads super.getContext() and not getContext(), since getContext() calls back into this method and would
            // recurse.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    public void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ((PlayIntroVisitor) get()).visitPlayIntro((PlayIntroFragment) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // IllegalStateException is thrown when an existing wrapper belongs to another activity;
        // the first attach passes because no wrapper exists yet.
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

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // from is static, so the result is a fresh inflater over a wrapper of the inflater from
        // super, and that inflater is not altered.
        return inflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object get() {
        if (componentManager == null) {
            // The lock is entered only while the manager is null, and the second check keeps a
            // racing thread from creating another.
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
        // Null only while neither super.getContext() nor a wrapper exists. Once made, the wrapper is kept.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }
}
