/*
 * Base binding for a tip layout. It keeps three text views and the ConstraintLayout root, all
 * passed in by the subclass, and declares no bindable variables.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractTipBinding extends ViewDataBinding {

    @NonNull
    public final TextView bzView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView tipView;
    @NonNull
    public final TextView ycView;

    /**
     * The parameters come in the order bzView, tipView, ycView, rootLayout. All three text views
     * share one type, so a subclass must follow this order or the fields will point at the wrong
     * views.
     */
    public AbstractTipBinding(@Nullable final Object bindingComponent, @NonNull final View root, final int localFieldCount
        , final TextView bzView
        , final TextView tipView
        , final TextView ycView
        , final ConstraintLayout rootLayout
        ) {
        super(bindingComponent, root, localFieldCount);
        this.tipView = tipView;
        this.ycView = ycView;
        this.bzView = bzView;
        this.rootLayout = rootLayout;
    }

}
