/*
 * Binds the settings screen, which embeds an include_common_title layout as a child binding in
 * slot 1. The constructor maps seven slots, registers the child with setContainedBinding, and
 * clears the root's tag. The parent's own pass only resets its flags, while executeBindings,
 * hasPendingBindings and invalidateAll each also act on the title bar.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solsazo.tygsmusic.R;

public class SettingsBinding extends SettingsBaseBinding {
    /**
     * Sized 7, the same as the bindings array.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(7);
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long mDirtyFlags = -1L;
    static {
        // The include sits under slot 0, the root LinearLayout, and its binding fills slot 1.
        includes.setIncludes(0, new String[] {"include_common_title"}, new int[] {1}, new int[] {R.layout.include_common_title});
        viewIdMap.put(R.id.ll_clean_cache, 2);
        viewIdMap.put(R.id.tv_cache_size, 3);
        viewIdMap.put(R.id.ll_user_privacy, 4);
        viewIdMap.put(R.id.ll_user_protocol, 5);
        viewIdMap.put(R.id.tv_version, 6);
    }

    public SettingsBinding(DataBindingComponent bindingComponent, View root) {
        // Passing includes is what turns slot 1 into a binding object instead of a View.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIdMap));
    }

    private SettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in base order: title 1, rows 2, 4 and 5, then cache size 3 and version
        // 6.
        super(bindingComponent, root, 1,
                (BackHeaderBase) bindings[1],
                (LinearLayout) bindings[2],
                (LinearLayout) bindings[4],
                (LinearLayout) bindings[5],
                (TextView) bindings[3],
                (TextView) bindings[6]);
        // Registers the title bar as nested inside this binding.
        setContainedBinding(titleBar);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Called after registration because it invalidates the title bar as well.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the title bar's pending work in the parent's pass.
        executeBindingsOn(titleBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) { return true; }
        }
        // The parent still counts as pending when only the child has work to do.
        if (titleBar.hasPendingBindings()) { return true; }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The child is invalidated first, so the one scheduled pass rebinds both.
        titleBar.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
