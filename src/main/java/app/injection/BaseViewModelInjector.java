package app.injection;

import dagger.hilt.internal.GeneratedComponent;

/**
 * ViewModelComponent extends this. Its getHiltViewModelMap map is keyed by view model class name.
 */
public abstract class BaseViewModelInjector
        implements
        dagger.hilt.android.components.ViewModelComponent,
        dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
}
