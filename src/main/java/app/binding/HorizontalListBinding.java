/*
 * Binds the horizontal list layout. Four views are found by id into slots 1 to 4, the private
 * constructor reorders them to fit HorizontalListBaseBinding, and the ConstraintLayout in slot 0
 * has its tag cleared. There is no variable or observable field, so each pass only resets the
 * dirty flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solsazo.tygsmusic.R;
import com.solsazo.tygsmusic.ui.custom.HorizontalRecyclerView;

public class HorizontalListBinding extends HorizontalListBaseBinding {

    /**
     * Title, done, line and list take slots 1 to 4 in that order; slot 0 is read as the
     * ConstraintLayout root.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.tv_title, 1);
        viewIdMap.put(R.id.tv_done, 2);
        viewIdMap.put(R.id.view_line, 3);
        viewIdMap.put(R.id.rv_list, 4);
    }
    /**
     * All bits start set; invalidateAll narrows them to 0x1.
     */
    public long mDirtyFlags = -1L;

    public HorizontalListBinding(DataBindingComponent bindingComponent, View root) {
        // 5 slots: the root plus the four mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    private HorizontalListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base parameter order, not slot order: list from slot 4, done from
        // 2, title from 1 and line from 3.
        super(bindingComponent, root, 0,
                (HorizontalRecyclerView) bindings[4],
                (TextView) bindings[2],
                (TextView) bindings[1],
                (View) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Last step, so the views are in place before a rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero value from construction or from invalidateAll keeps the binding pending.
            if (mDirtyFlags != 0) { return true; }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets a single bit; executeBindings clears it to 0.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id without storing a value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
