/*
 * Binds the ad item layout. The public constructor walks the inflated view tree once through
 * mapBindings into a three-slot array, and the private constructor passes slots 2 and 1 to the
 * base and keeps slot 0 as the ad container. No variable or observable field is tracked, so
 * executeBindings only clears the flag that invalidateAll set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solsazo.tygsmusic.R;

public class AdItemBinding extends AdItemBaseBinding {

    /**
     * Maps view ids to slots in the bindings array. Slot 0 is absent here; the constructor reads
     * it as the FrameLayout container.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.tv_ad_content, 1);
        viewIdMap.put(R.id.iv_ad_placeholder, 2);
    }
    /**
     * Starts with every bit set, so a pass is pending even before invalidateAll narrows the flags
     * to 0x1.
     */
    public long mDirtyFlags = -1L;
    public final FrameLayout adContainer;

    public AdItemBinding(DataBindingComponent bindingComponent, View root) {
        // 3 is the bindings array size: slot 0 plus the two mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    private AdItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[2],
                (TextView) bindings[1]);
        adContainer = (FrameLayout) bindings[0];
        // Clears the container's tag now that mapBindings has read the view into the array.
        adContainer.setTag(null);
        // Stores this binding on the root view so it can be fetched back from that view later.
        root.setTag(R.id.dataBinding, this);
        // Comes last so that every view is assigned before the dirty flag is set and the first
        // rebind is scheduled.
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
            // True from construction until the first executeBindings, because invalidateAll leaves
            // 0x1 set.
            if (mDirtyFlags != 0) { return true; }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id, and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
