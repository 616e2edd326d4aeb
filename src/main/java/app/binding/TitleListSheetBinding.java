/*
 * Binds a sheet layout: a ConstraintLayout root with a title TextView, a done TextView, the
 * view_line View and a MaxHeightRecyclerView, all passed to MaxHeightListBase. Five slots are
 * mapped from sViewsWithIds with the root at slot 0. The constructor clears the container's layout
 * tag, registers itself on the root and invalidates; with no expressions, executeBindings only
 * resets the dirty flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solsazo.tygsmusic.R;
import com.solsazo.tygsmusic.ui.custom.MaxHeightRecyclerView;

public class TitleListSheetBinding extends MaxHeightListBase {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_done, 2);
        sViewsWithIds.put(R.id.view_line, 3);
        sViewsWithIds.put(R.id.rv_list, 4);
    }

    /**
     * Every bit is set until the constructor's invalidateAll leaves 0x1; any nonzero value makes
     * hasPendingBindings return true.
     */
    public long mDirtyFlags = -1L;

    public TitleListSheetBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private TitleListSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in the order 4 list, 2 done, 1 title, 3 view_line, 0 root, not by slot
        // number.
        super(bindingComponent, root, 0,
                (MaxHeightRecyclerView) bindings[4],
                (TextView) bindings[2],
                (TextView) bindings[1],
                (View) bindings[3],
                (ConstraintLayout) bindings[0]);
        container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
