/*
 * Concrete binding for a layout whose root is the horizontal list itself. The constructor maps the
 * root, clears its tag, registers itself on the root and asks for a first binding pass; with no
 * variables to bind, the flag methods only track whether a pass is pending.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solsazo.tygsmusic.R;
import com.solsazo.tygsmusic.ui.custom.HorizontalRecyclerView;

public class HorizontalListBinding2 extends HorizontalListBase  {

    public HorizontalListBinding2(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings with a count of 1 and no id table yields just the root at index 0, which is
        // the HorizontalRecyclerView.
        super(bindingComponent, root, 0, (HorizontalRecyclerView)ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0])
                ;
        this.horizontalList.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    public long dirtyFlags = -1;
    @Override
    public void executeBindings() {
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
