/*
 * Binds a layout that is a single FrameLayout and exposes it as FrameBaseBinding.frame.
 * mapBindings is asked for one slot with no include or id table, so slot 0 is the root itself. No
 * expressions exist, so a binding pass only clears the dirty flags that invalidateAll sets.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solsazo.tygsmusic.R;

public class ContainerBinding2 extends FrameBaseBinding {

    public long mDirtyFlags = -1L;

    public ContainerBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0,
                (FrameLayout) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0],
                0);
        // Clears the layout tag on the frame, which is the root, before this binding registers
        // itself on the root view.
        frame.setTag(null);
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
