/*
 * Merges the injection interfaces for each activity with Hilt's activity component, view-model
 * factory entry point and fragment builder entry point into one abstract type.
 * SingletonComponent.ActivityComponent extends it and supplies the inject methods,
 * getHiltInternalFactoryFactory and fragmentComponentBuilder.
 */
package app.injection;

import app.karaoke.callbacks.KaraokeActivityMembersInjector;
import app.karaoke.callbacks.KaraokeExplainActivityMembersInjector;
import app.splash.SplashActivityMembersInjector;
import dagger.hilt.internal.GeneratedComponent;
import login.LoginActivityMembersInjector;
import ui.main.MainActivityMembersInjector;

public abstract class BaseActivityInjector
        implements MainActivityMembersInjector,
        KaraokeActivityMembersInjector, KaraokeExplainActivityMembersInjector,
        LoginActivityMembersInjector, SplashActivityMembersInjector,
        dagger.hilt.android.components.ActivityComponent,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
        dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        GeneratedComponent {
}
