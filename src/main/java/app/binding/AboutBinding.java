/*
 * Binds a layout whose root is a NestedScrollView holding a MultipleStatusView and a TextView, and
 * hands those two views to StatusTextBase. The constructor maps the tagged views into a three-slot
 * array, clears the root's layout tag, registers itself on the root view and marks everything
 * dirty. No expressions are bound, so executeBindings only resets the dirty flags that
 * invalidateAll sets.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.classic.common.MultipleStatusView;
import com.solsazo.tygsmusic.R;

public class AboutBinding extends StatusTextBase {

    /**
     * Maps view ids to slots in the array mapBindings fills; slot 0 is left for the root, which
     * the private constructor casts to NestedScrollView.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.multiple_view, 1);
        sViewsWithIds.put(R.id.tv_about, 2);
    }

    /**
     * Starts with every bit set; the invalidateAll call at the end of the constructor replaces it
     * with 0x1.
     */
    public long mDirtyFlags = -1L;


    public AboutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private AboutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (MultipleStatusView) bindings[1],
                (TextView) bindings[2]);
        NestedScrollView rootLayout = (NestedScrollView)bindings[0];
        rootLayout.setTag(null);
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
