/*
 * Gives the playlist menu dialog fragment its dependency component and routes its context,
 * inflater and default view-model factory through it. The first attach wraps the host context
 * once, then injectIfNeeded() passes this fragment to the component as a PlaylistMenuVisitor.
 * get() lazily creates the FragmentComponentManager shared by all these paths.
 */
package com.solsazo.tygsmusic.ui.playlist;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.playlist.callback.PlaylistMenuVisitor;
import app.supplier.ValueSupplier;

import com.solsazo.tygsmusic.ui.base.BaseDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_PlaylistMenuDialogFragment<T extends ViewDataBinding>
        extends BaseDialogFragment<T> implements ValueSupplier  {

    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    /**
     * The unlocked null test skips synchronization once the manager exists; the locked second test
     * keeps racing threads to a single manager.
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

    // Objects of this class are never expected to be directly retained across activity instances.
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // A wrapper from an earlier attach must resolve to the same activity; attaching to a
        // different one fails checkState.
        ContextWrapper baseContext = contextWrapper;
        Preconditions.checkState(baseContext == null
                        || FragmentComponentManager.findActivity(baseContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        createContextWrapper();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        createContextWrapper();
        injectIfNeeded();
    }

    /**
     * Builds the wrapper once from super.getContext(), since calling the overridden getContext()
     * from here would recurse.
     */
    public final void createContextWrapper() {
        if (contextWrapper == null) {
            Context base = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(base, this);
        }
    }

    /**
     * The flag is set before visiting, so injection runs at most once per instance; the component
     * must implement PlaylistMenuVisitor or the cast throws ClassCastException.
     */
    public void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ((PlaylistMenuVisitor) get()).visit((PlaylistMenuDialogFragment) this);
        }
    }

    /**
     * A fresh wrapper is built around the superclass inflater on every call, separate from the
     * contextWrapper field.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        ContextWrapper wrappedContext = FragmentComponentManager.createContextWrapper(baseInflater, this);
        LayoutInflater layoutInflater = LayoutInflater.from(wrappedContext);
        return layoutInflater;
    }

    /**
     * The superclass factory is the delegate that DefaultViewModelFactories falls back to.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Returns null only before any host context or wrapper exists; after detach the cached wrapper
     * is still returned.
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
