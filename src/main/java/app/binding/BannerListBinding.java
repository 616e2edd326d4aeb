/*
 * Binds the banner list layout. The public constructor maps four slots through the id table, and
 * the private constructor hands slots 1 to 3 to BannerListBaseBinding and clears the tag on the
 * LinearLayout root in slot 0. Nothing is observed, so each pass only resets the dirty flags.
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
import com.solsazo.tygsmusic.ui.custom.BannerAdContainer;

public class BannerListBinding extends BannerListBaseBinding {

    /**
     * The ad container, status view and list are found by id in slots 1 to 3; slot 0 is read as
     * the root LinearLayout.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.fl_ad_container, 1);
        viewIdMap.put(R.id.multiple_view, 2);
        viewIdMap.put(R.id.rv_list, 3);
    }
    /**
     * Every bit is set until invalidateAll replaces the flags with 0x1.
     */
    public long mDirtyFlags = -1L;

    public BannerListBinding(DataBindingComponent bindingComponent, View root) {
        // 4 covers the root slot plus the three mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private BannerListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the layout's view types; a different class at one of these ids
        // throws ClassCastException here.
        super(bindingComponent, root, 0,
                (BannerAdContainer) bindings[1],
                (MultipleStatusView) bindings[2],
                (RecyclerView) bindings[3]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Lets the binding be recovered from its root view later.
        root.setTag(R.id.dataBinding, this);
        // Called after the fields are set, because it schedules the first pass.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings sets the flags to 0.
            if (mDirtyFlags != 0) { return true; }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs; with no variables there are no other bits to keep.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as set, although none is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
