/*
 * Injects KaraokeExplainActivity's members from an activity component that get builds lazily under
 * componentManagerLock. The constructor hooks inject to the moment the activity's context becomes
 * available, not to construction. The injected flag keeps any repeat call from injecting a second
 * time.
 */
package com.solsazo.tygsmusic.ui.karaoke;

import androidx.lifecycle.ViewModelProvider;

import app.binding.TitleIncludeBindingBase;

import com.solsazo.tygsmusic.ui.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.supplier.ValueSupplier;

import app.karaoke.callbacks.KaraokeExplainActivityMembersInjector;

/**
 * Connects KaraokeExplainActivity to its activity component: members are injected once its context is available.
 */
public abstract class Hilt_KaraokeExplainActivity extends BaseActivity<TitleIncludeBindingBase> implements ValueSupplier {
    /**
     * Volatile so the first, unlocked check in get sees only a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_KaraokeExplainActivity() {
        addOnContextAvailableListener(context -> inject());
    }

    @Override
    public final Object get() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public void inject() {
        if (!injected) {
            // Flag goes up before injection, so a nested call cannot inject again.
            injected = true;
            ((KaraokeExplainActivityMembersInjector) get()).injectKaraokeExplainActivity((KaraokeExplainActivity) this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory is passed as the fallback for view models Hilt does not provide.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
