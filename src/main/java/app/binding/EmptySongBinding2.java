/*
 * Binds a layout with a NestedScrollView root and one LinearLayout, found by its empty_no_song id,
 * and declares no variables. The public constructor maps the tree into a two-slot array. The
 * private one passes slot 1 and the value 5 to the base, tags the root with this binding and calls
 * invalidateAll, whose pass only clears the dirty flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.solsazo.tygsmusic.R;

public class EmptySongBinding2 extends LinearBaseBinding {

    /**
     * Maps each view id to its slot in the bindings array; empty_no_song goes to slot 1, and slot
     * 0 is the root, which needs no entry.
     */
    public static final SparseIntArray viewsWithIds;

    public long dirtyFlags;

    public EmptySongBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view) {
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

    private EmptySongBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (LinearLayout) bindings[1], 5);
        // All bits are set first; invalidateAll then replaces them with the single bit 1, so one
        // pass is pending.
        this.dirtyFlags = -1L;
        ((NestedScrollView) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.empty_no_song, 1);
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
