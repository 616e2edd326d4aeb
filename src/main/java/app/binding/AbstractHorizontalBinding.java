/*
 * Exposes a single horizontal list view. The subclass constructor passes it in and it is kept in a
 * final public field; there are no bindable variables.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solsazo.tygsmusic.ui.custom.HorizontalRecyclerView;

public abstract class AbstractHorizontalBinding extends ViewDataBinding {

    @NonNull
    public final HorizontalRecyclerView horizontalList;

    public AbstractHorizontalBinding(@Nullable final Object bindingComponent, @NonNull final View root, final int localFieldCount
        , final HorizontalRecyclerView horizontalList
        ) {
        super(bindingComponent, root, localFieldCount);
        this.horizontalList = horizontalList;
    }

}
