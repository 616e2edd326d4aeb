/*
 * Gives the playlist detail intro edit fragment its dependency component and routes its context,
 * inflater and default view-model factory through it. Each onAttach overload builds one wrapper
 * around the host context before inject() hands the fragment to the component as a
 * PlaylistDetailIntroEditVisitor. get() lazily creates the FragmentComponentManager they depend
 * on.
 */
package com.solsazo.tygsmusic.ui.playlist;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.playlist.callback.PlaylistDetailIntroEditVisitor;
import app.supplier.ValueSupplier;

import com.solsazo.tygsmusic.ui.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_PlaylistDetailIntroEditFragment<T extends ViewDataBinding>
        extends BaseFragment<T> implements ValueSupplier  {

    /**
     * Created lazily by get(); being volatile lets the unlocked null check in get() be relied on.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    /**
     * Takes the lock only while the manager is missing, and tests again inside it so that
     * concurrent first calls make only one manager.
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
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // The stored wrapper, if any, must come from the activity now attaching, or checkState
        // throws IllegalStateException.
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

    public final void createContextWrapper() {
        if (contextWrapper == null) {
            Context base = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(base, this);
        }
    }

    public void inject() {
        // Flag first, visit second: a second attach skips injection, and a visit that throws is
        // not retried.
        if (!injected) {
            injected = true;
            ((PlaylistDetailIntroEditVisitor) get()).visit((PlaylistDetailIntroEditFragment) this);
        }
    }

    /**
     * Builds a new wrapper from the superclass inflater each time; the cached contextWrapper is
     * not touched.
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

    /**
     * Returns null only if neither the host context nor a saved wrapper exists; otherwise the
     * wrapper is built if needed and returned.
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
