/*
 * Connects the playlist add-song fragment to its dependency component, so its context, inflater
 * and default view-model factory all resolve through it. Both onAttach overloads build the context
 * wrapper and then call inject(), which hands this fragment to the component as a
 * PlaylistAddSongVisitor. get() supplies that component from one lazily made
 * FragmentComponentManager.
 */
package com.solsazo.tygsmusic.ui.playlist;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.playlist.callback.PlaylistAddSongVisitor;
import app.supplier.ValueSupplier;

import com.solsazo.tygsmusic.ui.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_PlaylistAddSongFragment<T extends ViewDataBinding>
        extends BaseFragment<T> implements ValueSupplier  {

    /**
     * Null until the first get(); volatile so a manager built on one thread is seen fully built by
     * others.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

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
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper baseContext = contextWrapper;
        // A wrapper from an earlier attach must belong to the same activity as this one; otherwise
        // checkState throws IllegalStateException.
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
     * Only the first call builds the wrapper, from super.getContext(), since the overridden
     * getContext() would loop back here.
     */
    public final void createContextWrapper() {
        if (contextWrapper == null) {
            Context base = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(base, this);
        }
    }

    public void inject() {
        // The flag stops the two onAttach overloads, or a reattach, from running visit twice; it
        // is set first, so even a visit that throws is not retried.
        if (!injected) {
            injected = true;
            ((PlaylistAddSongVisitor) get()).visit((PlaylistAddSongFragment) this);
        }
    }

    /**
     * Each call makes a fresh wrapper around the superclass inflater, independent of the
     * contextWrapper field.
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
