/*
 * Abstract base for a data binding that adds nothing to ViewDataBinding and keeps no view
 * references of its own.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseBinding extends ViewDataBinding {

    public BaseBinding(Object Object, View view, int index) {
        super(Object, view, index);
    }

}
