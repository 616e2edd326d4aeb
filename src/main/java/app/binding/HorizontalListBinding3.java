/*
 * Binding for a layout whose root view is itself a HorizontalRecyclerView, with no other views and
 * no expressions. The constructor hands that root to AbstractHorizontalBinding, clears the tag of
 * horizontalList, registers the binding on the root and invalidates; later binding passes only
 * clear dirtyFlags.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solsazo.tygsmusic.R;
import com.solsazo.tygsmusic.ui.custom.HorizontalRecyclerView;

public class HorizontalListBinding3 extends AbstractHorizontalBinding {

    /**
     * Starts with all bits set. The constructor's invalidateAll() call then sets it to 0x1, and g() stays true
     * until c() clears it.
     */
    public long dirtyFlags = -1;

    public HorizontalListBinding3(DataBindingComponent bindingComponent, View root) {
        // mapBindings with a count of 1 and no id table yields just the root in slot 0, which is
        // cast to HorizontalRecyclerView; the layout root must be that type or the cast throws.
        super(bindingComponent, root, 0, (HorizontalRecyclerView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.horizontalList.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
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
