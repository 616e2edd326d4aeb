/*
 * Binds a layout whose only bound view is a HorizontalRecyclerView. mapBindings is called with one
 * slot and no id map or includes, and slot 0 is handed straight to RecyclerBaseBinding. The dirty
 * flags only mark whether a pass is pending, since nothing is observed.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solsazo.tygsmusic.R;
import com.solsazo.tygsmusic.ui.custom.HorizontalRecyclerView;

public class HorizontalRecyclerBinding extends RecyclerBaseBinding {

    public long mDirtyFlags = -1L;

    public HorizontalRecyclerBinding(DataBindingComponent bindingComponent, View root) {
        // With both tables null, the single slot can only be filled from a tagged view, and slot 0
        // is cast to HorizontalRecyclerView.
        super(bindingComponent, root, 0,
                (HorizontalRecyclerView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        // The tag is cleared after mapping, using the field the base constructor just set.
        rvList.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Runs last and schedules the first pass.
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
            // Pending from construction until executeBindings resets the flags.
            if (mDirtyFlags != 0) { return true; }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the lone bit; there are no variables whose bits would need to be kept.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
