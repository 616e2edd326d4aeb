/*
 * Contract for the root component: app injection, session creation and the builder for
 * activity-retained components. SingletonComponent implements all three.
 */
package app.injection;

import app.session.SessionFactory;
import dagger.hilt.internal.GeneratedComponent;

public abstract class BaseServiceInjector implements MusicAppInjector, SessionFactory,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent {
}
