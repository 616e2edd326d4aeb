/*
 * Abstract binding base that holds one LinearLayout as rootLayout, set once from the view its
 * subclass maps as the layout's root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ContainerBaseBinding2 extends ViewDataBinding {

    public final LinearLayout rootLayout;

    public ContainerBaseBinding2(Object Object, View view, int index, LinearLayout rootLayoutParam) {
        super(Object, view, index);
        this.rootLayout = rootLayoutParam;
    }

}
