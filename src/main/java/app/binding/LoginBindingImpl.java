/*
 * Binds a login layout directly to ViewDataBinding, without an abstract parent. The constructor
 * maps a title frame, a container frame and a LinearLayout by id and keeps them as final fields.
 * Nothing is data-bound, so the dirty-flag methods only track whether a rebind was requested, and
 * executeBindings clears that request without updating views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.solsazo.tygsmusic.R;

public class LoginBindingImpl extends ViewDataBinding {
    /**
     * Slots 1 to 3 must agree with the casts in the private constructor: title_bar and
     * fl_ytb_container are FrameLayouts, ll_google_login is a LinearLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final FrameLayout titleBar;
    public final FrameLayout flYtbContainer;
    public final LinearLayout llGoogleLogin;
    /**
     * Starts at -1L, all bits set; invalidateAll leaves 0x1L.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.fl_ytb_container, 2);
        sViewsWithIds.put(R.id.ll_google_login, 3);
    }

    public LoginBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 slots, the root plus the three views with ids; null means no includes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private LoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Unlike the other bindings, the views are assigned here after super, because this class
        // declares its own final fields.
        super(bindingComponent, root, 0);
        this.titleBar = (FrameLayout) bindings[1];
        this.flYtbContainer = (FrameLayout) bindings[2];
        this.llGoogleLogin = (LinearLayout) bindings[3];
        ((LinearLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this instance.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules an executeBindings pass.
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and reset share the lock with invalidateAll; with nothing bound, clearing
            // the flag completes the pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
    }
}
