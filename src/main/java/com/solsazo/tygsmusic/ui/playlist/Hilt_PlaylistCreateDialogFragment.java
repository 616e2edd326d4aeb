/*
 * Supplies the playlist-create dialog fragment with its dependency component and makes its
 * context, inflater and view-model factory resolve through it. The first attach wraps the host
 * context once and then gives this fragment to the component as a PlaylistCreateVisitor; later
 * attaches only recheck the activity. get() lazily creates the one FragmentComponentManager behind
 * all of this.
 */
package com.solsazo.tygsmusic.ui.playlist;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.playlist.callback.PlaylistCreateVisitor;
import app.supplier.ValueSupplier;

import com.solsazo.tygsmusic.ui.base.BaseDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_PlaylistCreateDialogFragment<T extends ViewDataBinding>
        extends BaseDialogFragment<T> implements ValueSupplier  {

    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Becomes true on the first injectIfNeeded() call and is never cleared in this class, so
     * injection happens at most once per instance.
     */
    public boolean injected = false;

    /**
     * The lock is taken only while the manager is null; the second null test inside it keeps
     * racing threads from creating two managers.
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

        // This is null on the first attach, so the check passes; on a reattach the stored
        // wrapper's activity must match the new activity or IllegalStateException follows.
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
     * Leaves an existing wrapper in place, so getContext() returns the same object for the
     * fragment's lifetime; reads super.getContext() to avoid recursing through the override.
     */
    public final void createContextWrapper() {
        if (contextWrapper == null) {
            Context base = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(base, this);
        }
    }

    public void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ((PlaylistCreateVisitor) get()).visit((PlaylistCreateDialogFragment) this);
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
     * The superclass factory becomes the delegate that DefaultViewModelFactories wraps.
     */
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
