/*
 * Concrete binding for a search-history row. Three views with ids (a search icon, the history text
 * and a delete icon) take slots 1 to 3 of a 4-entry array, and the root ConstraintLayout takes
 * slot 0. The constructor casts these slots into CardTextBase. The row has no variables, so only
 * dirtyFlags changes: invalidateAll() sets it and executeBindings() clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solsazo.tygsmusic.R;

public class SearchHistoryBinding extends CardTextBase{

    public static final SparseIntArray SPARSE_ID_MAP = new SparseIntArray();

    static {
        SPARSE_ID_MAP.put(R.id.iv_search, 1);
        SPARSE_ID_MAP.put(R.id.tv_search_history, 2);
        SPARSE_ID_MAP.put(R.id.iv_delete, 3);
    }

    public long dirtyFlags = 0xffffffffffffffffL;


    public SearchHistoryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, SPARSE_ID_MAP));
    }

    private SearchHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base arguments are ordered delete icon (slot 3), search icon (slot 1), text (slot 2) and
        // root (slot 0), which differs from the table's order.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[0]
        );
        ((ConstraintLayout) this.rootView).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Replaces the all-ones start value with 0x1 and schedules the first rebind.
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
        // Answers true for any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
