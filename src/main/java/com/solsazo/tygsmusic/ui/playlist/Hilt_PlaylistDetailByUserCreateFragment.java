/*
 * Binds this BasePlaylistDetailFragment subclass to its dependency component and routes its
 * context, layout inflater and view-model factory through it. The first attach builds a single
 * wrapper over the host context, then inject() gives the fragment to the component as a
 * PlaylistDetailByUserCreateVisitor. get() lazily provides the component from one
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

import app.playlist.callback.PlaylistDetailByUserCreateVisitor;
import app.supplier.ValueSupplier;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_PlaylistDetailByUserCreateFragment<T extends ViewDataBinding> extends BasePlaylistDetailFragment<T> implements ValueSupplier  {

    public volatile FragmentComponentManager componentManager;

    /**
     * Guards only the creation of componentManager; once that field is set, get() never takes the
     * lock.
     */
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

    // Objects of this class are never expected to be directly retained across activity instances.
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Compares the activity behind an earlier wrapper with the new one: the same activity
        // passes, while a different one fails checkState with IllegalStateException.
        ContextWrapper baseContext = contextWrapper;
        Preconditions.checkState(baseContext == null
                        || FragmentComponentManager.findActivity(baseContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        // The wrapper comes first and injection second; on repeat attaches both calls do nothing
        // because the field and the flag are already set.
        createContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        createContextWrapper();
        inject();
    }

    public final void createContextWrapper() {
        if (contextWrapper == null) {
            Context base = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(base, this);
        }
    }

    public void inject() {
        if (!injected) {
            // The flag is marked before the visit, so neither onAttach overload nor a reattach
            // injects twice; the component must implement PlaylistDetailByUserCreateVisitor or the
            // cast fails.
            injected = true;
            ((PlaylistDetailByUserCreateVisitor) get()).visit((PlaylistDetailByUserCreateFragment) this);
        }
    }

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

    /**
     * Returns null only before any context exists; once the wrapper is built, it is returned even
     * after the host context goes away.
     */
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
