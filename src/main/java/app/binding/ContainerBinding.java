/*
 * Concrete binding for a layout whose only bound view is its root LinearLayout and which has no
 * variables, so its binding work is only dirty-flag bookkeeping. The constructor maps the single
 * view into a one-slot array, registers this object on the root, and then calls invalidateAll().
 * That call sets the flags and schedules a rebind, and executeBindings() later just clears them.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solsazo.tygsmusic.R;

public class ContainerBinding extends ContainerBaseBinding2 {

    /**
     * Starts with every bit set; invalidateAll() at the end of the constructor replaces it with
     * 0x1.
     */
    public long dirtyFlags = 0xffffffffffffffffL;


    public ContainerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0
            , (LinearLayout) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]
        );
        // Clears the tag on the root that mapBindings read while filling slot 0.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Clears the dirty flags; this layout has no bound values.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    /*
     * Returns whether any bindings are dirty.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Stores nothing and answers true for any variable id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
