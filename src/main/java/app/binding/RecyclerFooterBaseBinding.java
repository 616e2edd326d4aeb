/*
 * Abstract base for a list footer layout. It keeps only the LinearLayout root as a field, while
 * the component, root view and field count go on to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerFooterBaseBinding extends ViewDataBinding {

    public final LinearLayout rootLayout;


    public RecyclerFooterBaseBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView rvList, TextView tvFooterTitle, TextView tvFooterSubtitle, TextView tvFooterAction, LinearLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
    }
}
