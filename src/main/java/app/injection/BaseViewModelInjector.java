package app.injection;

import app.supplier.InjectorSupplier;

/**
 * ViewModelComponent extends this. Its viewModels map is keyed by view model class name.
 */
public abstract class BaseViewModelInjector
        implements
        xj.b_2.b_3, InjectorSupplier {
}
