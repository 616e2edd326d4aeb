/*
 * Pairs a status container with the RecyclerView it wraps. The subclass constructor passes both
 * views in and they are kept as final public fields. No bindable variables are declared.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.classic.common.MultipleStatusView;

public abstract class AbstractRecyclerBinding extends ViewDataBinding {

    @NonNull
    public final MultipleStatusView multipleStatusView;
    @NonNull
    public final RecyclerView recyclerList;

    public AbstractRecyclerBinding(@Nullable final Object bindingComponent, @NonNull final View root, final int localFieldCount
        , final MultipleStatusView multipleStatusView
        , final RecyclerView recyclerList
        ) {
        super(bindingComponent, root, localFieldCount);
        this.multipleStatusView = multipleStatusView;
        this.recyclerList = recyclerList;
    }

}
