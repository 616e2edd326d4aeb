/*
 * Data binding for a frame layout holding a banner, its indicator and a multiple-status view. It
 * has no variables: sViewsWithIds puts the three views in slots 1 to 3, the private constructor
 * casts them for the base class, and the dirty flag only records that a rebind is pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.classic.common.MultipleStatusView;
import com.solsazo.tygsmusic.R;
import com.solsazo.tygsmusic.ui.custom.BannerIndicator;
import com.youth.banner.Banner;

public class BannerBindingImpl extends BannerBindingBase {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        // Slot numbers must match the casts in the private constructor; slot 0 is the root.
        sViewsWithIds.put(R.id.banner, 1);
        sViewsWithIds.put(R.id.banner_indicator, 2);
        sViewsWithIds.put(R.id.multiple_view, 3);
    }

    public BannerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 slots: the root plus the three id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private BannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Banner) bindings[1], (BannerIndicator) bindings[2], (MultipleStatusView) bindings[3]);
        ((FrameLayout) bindings[0]).setTag(null);
        // Tagging the root lets data binding return this instance for the same view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag and means a full rebind is due.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Every variable id is reported as set, though nothing is stored.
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
            dirtyFlags = mDirtyFlags;
            // With no expressions, a rebind only clears the flag.
            mDirtyFlags = 0L;
        }
    }
}
