/*
 * Abstract binding that holds a layout's LinearLayout in the final rootLayout field, assigned once
 * when a subclass passes the mapped view to the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class LinearBaseBinding extends ViewDataBinding {

    // views
    public final LinearLayout rootLayout;

    // The trailing int only selects between identical variants.
    public LinearBaseBinding(Object bindingComponent, View decoratorRoot, int numberOfBinding,
                                LinearLayout linearLayout, int i) {
        super(bindingComponent, decoratorRoot, numberOfBinding);
        this.rootLayout = linearLayout;
    }
}
