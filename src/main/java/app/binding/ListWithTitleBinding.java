/*
 * Binds a LinearLayout screen that includes the common title layout and holds a RecyclerView. The
 * constructor maps three slots (the root, the included header binding and the list), links the
 * header as a contained binding, clears the root's tag and invalidates. invalidateAll,
 * hasPendingBindings and executeBindings each forward to the header as well, so the header rebinds
 * whenever this screen does. This binding itself binds no expressions.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solsazo.tygsmusic.R;

public class ListWithTitleBinding extends ListBaseBinding {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Declares that the root at slot 0 includes include_common_title, whose binding fills slot
        // 1.
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"include_common_title"},
                new int[] {1},
                new int[] {R.layout.include_common_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_list, 2);
    }

    public long mDirtyFlags = -1L;

    public ListWithTitleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ListWithTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (BackHeaderBase) bindings[1],
                (RecyclerView) bindings[2]);
        // Linking the header as contained makes the header's rebind requests go through this
        // binding.
        if(include != null){
            setContainedBinding(include);
        }
        LinearLayout rootLayout = (LinearLayout)bindings[0];
        rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x2 is set; any nonzero value marks a pass as pending.
            mDirtyFlags = 2L;
        }
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A header with pending work is enough to keep this binding pending, even when its own
        // flags are 0.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // execute the included header's bindings
        executeBindingsOn(include);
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
