/*
 * Abstract base for a binding whose single exposed view is a HorizontalRecyclerView, stored once
 * as rvList.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solsazo.tygsmusic.ui.custom.HorizontalRecyclerView;

public abstract class RecyclerBaseBinding extends ViewDataBinding {

    public final HorizontalRecyclerView rvList;

    public RecyclerBaseBinding(Object bindingComponent, View root, int localFieldCount, HorizontalRecyclerView rvList) {
        super(bindingComponent, root, localFieldCount);
        this.rvList = rvList;
    }
}
