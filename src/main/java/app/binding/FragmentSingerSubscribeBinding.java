/*
 * Binds a layout whose root LinearLayout holds an included common title, a multiple-status view
 * and a RecyclerView, and passes those views to ListStatusBinding. The static tables tell
 * mapBindings which array slot each view goes to. The constructor then registers the header as a
 * contained binding and tags the root. The dirty-flag methods keep this binding and its header in
 * step: invalidating marks both, pending work is reported if either has it, and each pass clears
 * the local flag before running the header's own pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.classic.common.MultipleStatusView;
import com.solsazo.tygsmusic.R;

public class FragmentSingerSubscribeBinding extends ListStatusBinding {
    /**
     * Sized for the four binding slots; slot 0, the root, holds the single include, whose binding
     * is placed in slot 1 and inflated from include_common_title.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1L with all bits set; the constructor's invalidateAll then sets it to 0x1L, the
     * only bit this class uses.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes.setIncludes(0, new String[]{"include_common_title"}, new int[]{1}, new int[]{R.layout.include_common_title});
        sViewsWithIds.put(R.id.multiple_view, 2);
        sViewsWithIds.put(R.id.rv_list, 3);
    }

    public FragmentSingerSubscribeBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and returns an array of 4 objects: slot 0 is the
        // root, slot 1 the included header binding, and slots 2 and 3 the views whose ids
        // sViewsWithIds maps.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentSingerSubscribeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the inflated layout, so a layout whose slot 2 is not a
        // MultipleStatusView fails here with ClassCastException.
        super(bindingComponent, root, 1, (BackHeaderBase) bindings[1], (MultipleStatusView) bindings[2], (RecyclerView) bindings[3]);
        // header is the inherited field filled by the super call, so this must follow it; once
        // registered, the header's rebind requests are routed through this binding.
        setContainedBinding(this.header);
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding(root) returns this
        // instance.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The header is invalidated outside the lock, after the local flag is set, so both are
        // dirty before the single rebind is requested.
        this.header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending header pass counts as pending work here too, even when the local flag is 0.
        if (this.header.hasPendingBindings()) {
            return true;
        }
        return false;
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

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing under the same lock as invalidateAll means an invalidation that
            // lands after the reset survives to the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Runs the header's pending bindings inside this pass rather than waiting for its own
        // schedule.
        executeBindingsOn(this.header);
    }
}
