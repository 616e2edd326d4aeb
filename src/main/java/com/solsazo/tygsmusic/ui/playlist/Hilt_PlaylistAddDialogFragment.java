/*
 * Attaches the playlist-add dialog fragment to its dependency component and routes its context,
 * layout inflater and view-model factory through that component. On attach it builds one context
 * wrapper over the host context, then passes this fragment once to the component cast as
 * PlaylistAddVisitor. get() lazily creates the shared FragmentComponentManager.
 */
package com.solsazo.tygsmusic.ui.playlist;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.playlist.callback.PlaylistAddVisitor;
import app.supplier.ValueSupplier;

import com.solsazo.tygsmusic.ui.base.BaseDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_PlaylistAddDialogFragment<T extends ViewDataBinding> extends BaseDialogFragment<T> implements ValueSupplier {

    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    /**
     * Double-checked locking: after the first call the volatile field lets callers skip the lock,
     * and the inner test keeps two racing threads from building two managers.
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

        // If a wrapper survives from an earlier attach, its activity must equal the new one or
        // checkState throws IllegalStateException, for example when attached to activity A and
        // then to B.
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
     * Uses super.getContext() because this class's getContext() calls this method and would
     * recurse; the wrapper is built only once.
     */
    public final void createContextWrapper() {
        if (contextWrapper == null) {
            Context base = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(base, this);
        }
    }

    public void injectIfNeeded() {
        if (!injected) {
            // The flag is set before visiting, so a second onAttach never injects twice; the
            // component must implement PlaylistAddVisitor or the cast throws ClassCastException.
            injected = true;
            ((PlaylistAddVisitor) get()).visit((PlaylistAddDialogFragment) this);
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
     * Returns null only while neither a host context nor a wrapper exists; after detach the saved
     * wrapper is still returned.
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
