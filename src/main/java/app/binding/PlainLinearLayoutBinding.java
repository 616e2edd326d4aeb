/*
 * Concrete binding for a layout that is a single LinearLayout. mapBindings with one slot and no id
 * table returns only that root, which goes to LinearBaseBinding together with the literal 6. The
 * constructor then clears the root's tag, registers itself on the root and schedules a first pass.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solsazo.tygsmusic.R;

public class PlainLinearLayoutBinding extends LinearBaseBinding  {

    public PlainLinearLayoutBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        super(bindingComponent, root, 0, (LinearLayout)ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0], 6)
                ;
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    /**
     * Starts at -1, with every bit set, but the constructor's invalidateAll overwrites it with 0x1
     * before any other call can read it.
     */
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
