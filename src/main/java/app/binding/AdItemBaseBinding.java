/*
 * Abstract data-binding base for an ad item layout. Its two constructors differ only in the type
 * of the fourth argument, and each hands just the component, root view and observable-field count
 * on to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AdItemBaseBinding extends ViewDataBinding {


    public AdItemBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                ImageView ivAdPlaceholder, TextView tvAdContent) {
        super(bindingComponent, root, localFieldCount);
    }


    public AdItemBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                LinearLayout rootLayout, TextView tvAdContent) {
        super(bindingComponent, root, localFieldCount);
    }

}
