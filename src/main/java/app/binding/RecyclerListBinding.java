/*
 * Binds a layout in which a status container wraps a RecyclerView under a LinearLayout root, and
 * passes both to AbstractRecyclerBinding. It has no variables, so its only state is one dirty bit:
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings reports it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.classic.common.MultipleStatusView;
import com.solsazo.tygsmusic.R;

public class RecyclerListBinding extends AbstractRecyclerBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // multiple_view maps to slot 1 and rv_list to slot 2, matching the casts in the private
        // constructor; slot 0 is the root LinearLayout.
        sViewsWithIds.put(R.id.multiple_view, 1);
        sViewsWithIds.put(R.id.rv_list, 2);
    }
    public long mDirtyFlags = -1L;

    public RecyclerListBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Three slots: the root plus the two ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private RecyclerListBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
                , (MultipleStatusView) bindings[1]
                , (RecyclerView) bindings[2]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // The rebind requested here has nothing to copy. It only clears the flag, so
        // hasPendingBindings becomes false once it has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables, every id is reported as accepted and no state changes.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
