/*
 * Binds a layout of a LinearLayout root and a TextView found by its tv_login id, with no
 * variables. mapBindings fills two slots, root at 0 and tv_login at 1, and the private constructor
 * hands them to the base as the TextView first, then the LinearLayout. After storing this binding
 * on the root view it calls invalidateAll, so a pass is pending from the start; that pass only
 * resets the dirty flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.solsazo.tygsmusic.R;

public class LoginBinding extends LoginBindingBase {
    /**
     * Zero means nothing is pending; invalidateAll sets 1 and executeBindings resets it to 0, both
     * under the lock on this binding.
     */
    public long dirtyFlags;
    public static final SparseIntArray viewsWithIds;

    public LoginBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, viewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    private LoginBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (TextView) bindings[1], (LinearLayout) bindings[0]);
        this.dirtyFlags = -1L;
        this.root.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tv_login, 1);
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
