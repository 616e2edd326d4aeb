/*
 * Binding for a layout with several root views and two bound text views but no expressions. The
 * constructor maps both views through their binding tags and hands them to TextPairBinding, with
 * the first root as the binding root. It then clears their tags, tags every root with this binding
 * and invalidates; each binding pass only clears dirtyFlags.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TwoTextBinding extends TextPairBinding {

    /**
     * Starts with all bits set; the constructor's invalidateAll() replaces it with 0x1, and
     * executeBindings sets it to 0.
     */
    public long dirtyFlags = -1;

    public TwoTextBinding(DataBindingComponent bindingComponent, View[] roots) {
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 2,
                null, null));
    }
    private TwoTextBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] becomes the binding's root, so the array must hold at least one view.
        super(bindingComponent, roots[0], 0
                , (android.widget.TextView) bindings[0]
                , (android.widget.TextView) bindings[1]
            );
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        // Runs after both text views are untagged and before invalidateAll() marks the binding dirty.
        setRootTag(roots);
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
