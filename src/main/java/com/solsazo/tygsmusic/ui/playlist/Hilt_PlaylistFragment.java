/*
 * Binds the playlist fragment to its dependency component and routes its context, layout inflater
 * and view-model factory through it. On attach, a single wrapper over the host context is made,
 * then inject() passes the fragment to the component cast to PlaylistVisitor. get() provides that
 * component from a FragmentComponentManager created on first use.
 */
package com.solsazo.tygsmusic.ui.playlist;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.playlist.callback.PlaylistVisitor;
import app.supplier.ValueSupplier;

import com.solsazo.tygsmusic.ui.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_PlaylistFragment<T extends ViewDataBinding>
        extends BaseFragment<T> implements ValueSupplier  {

    /**
     * Read without a lock in get(), so volatile is needed for the fully built manager to be
     * visible.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Once true, inject() does nothing; nothing in this class clears it.
     */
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

        // On a first attach the wrapper is null and the check passes; on a reattach the wrapper's
        // activity must equal the new activity, or IllegalStateException is thrown.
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
     * Keeps the first wrapper; reads super.getContext() because the override of getContext() calls
     * back into this method.
     */
    public final void createContextWrapper() {
        if (contextWrapper == null) {
            Context base = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(base, this);
        }
    }

    public void inject() {
        // The flag is set before the visit, so the two onAttach paths and any reattach inject at
        // most once; a component not implementing PlaylistVisitor makes the cast throw.
        if (!injected) {
            injected = true;
            ((PlaylistVisitor) get()).visit((PlaylistFragment) this);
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
     * After detach a saved wrapper is still returned; null appears only before any host context or
     * wrapper has existed.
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
