/*
 * Connects this BasePlaylistDetailFragment subclass to its dependency component, so its context,
 * inflater and default view-model factory all resolve through it. Either onAttach overload builds
 * one context wrapper and then runs inject(), which passes the fragment to the component cast to
 * PlaylistDetailByUserLikeVisitor. get() creates the FragmentComponentManager on first use.
 */
package com.solsazo.tygsmusic.ui.playlist;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.playlist.callback.PlaylistDetailByUserLikeVisitor;
import app.supplier.ValueSupplier;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_PlaylistDetailByUserLikeFragment<T extends ViewDataBinding>
        extends BasePlaylistDetailFragment<T> implements ValueSupplier  {

    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    /**
     * Lazily builds the manager under componentManagerLock with a double null test, then returns
     * its component; every call after the first skips the lock.
     */
    @Override
    public final Object get() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Runs when the fragment attaches to an activity; a wrapper left from a previous attach must
     * point to this same activity, or checkState throws.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper baseContext = contextWrapper;
        Preconditions.checkState(baseContext == null
                        || FragmentComponentManager.findActivity(baseContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        createContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        createContextWrapper();
        inject();
    }

    /**
     * The wrapper is built at most once, from super.getContext(); calling the overridden
     * getContext() here would recurse.
     */
    public final void createContextWrapper() {
        if (contextWrapper == null) {
            Context base = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(base, this);
        }
    }

    public void inject() {
        // Setting the flag first means injection runs only once, even if onAttach is called again
        // or visit throws.
        if (!injected) {
            injected = true;
            ((PlaylistDetailByUserLikeVisitor) get()).visit((PlaylistDetailByUserLikeFragment) this);
        }
    }

    /**
     * Wraps the superclass inflater anew on every call, so inflated views get a context tied to
     * this fragment.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        ContextWrapper wrappedContext = FragmentComponentManager.createContextWrapper(baseInflater, this);
        LayoutInflater layoutInflater = LayoutInflater.from(wrappedContext);
        return layoutInflater;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        } else {
            createContextWrapper();
            return contextWrapper;
        }
    }

    public ContextWrapper contextWrapper;
}
