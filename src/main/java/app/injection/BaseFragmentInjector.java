package app.injection;

import dagger.hilt.internal.GeneratedComponent;

/**
 * ActivityRetainedComponent extends this and provides activity component builders and
 * getActivityRetainedLifecycle.
 */
public abstract class BaseFragmentInjector
        implements dagger.hilt.android.components.ActivityRetainedComponent,
        dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
}
