/*
 * Abstract data binding base for an empty-state layout; it takes the title, subtitle and container
 * views through its constructor and exposes them as final fields.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class EmptyStateBinding extends ViewDataBinding {
    public final TextView tvSubTitle;
    public final TextView tvTitle;
    public final LinearLayout llEmptyState;

    public EmptyStateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvSubTitle
        , TextView tvTitle
        , LinearLayout llEmptyState) {
        // _localFieldCount is the number of observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
        this.llEmptyState = llEmptyState;
    }
}
