/*
 * Ties this BasePlaylistDetailFragment subclass to its dependency component and routes its
 * context, layout inflater and view-model factory through it. The first onAttach wraps the host
 * context once and then calls inject(), which visits the component as a PlaylistDetailVisitor with
 * this fragment. get() builds the FragmentComponentManager on demand.
 */
package com.solsazo.tygsmusic.ui.playlist;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.playlist.callback.PlaylistDetailVisitor;
import app.supplier.ValueSupplier;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_PlaylistDetailFragment<T extends ViewDataBinding>
        extends BasePlaylistDetailFragment<T> implements ValueSupplier  {

    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * True after the first inject() and never set back in this class.
     */
    public boolean injected = false;

    /**
     * Returns the component from one manager created under componentManagerLock; the second null
     * test inside the lock stops a racing thread from replacing it.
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

        // Guards against reattaching to a different activity: with a wrapper from activity A,
        // attaching to B fails checkState.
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
     * The null test keeps the first wrapper; super.getContext() is read directly because
     * getContext() is overridden to call back here.
     */
    public final void createContextWrapper() {
        if (contextWrapper == null) {
            Context base = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(base, this);
        }
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((PlaylistDetailVisitor) get()).visit((PlaylistDetailFragment) this);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        ContextWrapper wrappedContext = FragmentComponentManager.createContextWrapper(baseInflater, this);
        LayoutInflater layoutInflater = LayoutInflater.from(wrappedContext);
        return layoutInflater;
    }

    /**
     * Passes the superclass factory to DefaultViewModelFactories, which uses it as the fallback
     * delegate.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * After detach, super.getContext() is null but a wrapper built earlier is still returned; null
     * comes back only before any context has existed.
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
