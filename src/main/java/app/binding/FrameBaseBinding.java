/*
 * Abstract binding that keeps a subclass layout's FrameLayout in a final public field, assigned
 * once by the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameBaseBinding extends ViewDataBinding {

    public final FrameLayout frame;

    // The trailing int only selects between identical variants.
    public FrameBaseBinding(Object bindingComponent, View decoratorRoot, int numberOfBinding, FrameLayout frame, int i) {
        super(bindingComponent, decoratorRoot, numberOfBinding);
        this.frame = frame;
    }
}
