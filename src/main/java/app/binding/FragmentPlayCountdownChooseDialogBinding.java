/*
 * Data binding for a countdown chooser dialog whose linear root holds a number wheel, a title and
 * cancel and confirm labels. It binds no variables: sViewsWithIds puts the four views in slots 1
 * to 4, the private constructor casts them and passes them to WheelPickerBinding, and one dirty
 * flag records a pending rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.github.gzuliyujiang.wheelpicker.widget.NumberWheelLayout;
import com.solsazo.tygsmusic.R;

public class FragmentPlayCountdownChooseDialogBinding extends WheelPickerBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        // Order matters: the constructor passes slot 2 as cancel, 3 as title and 4 as confirm.
        sViewsWithIds.put(R.id.wheel_layout, 1);
        sViewsWithIds.put(R.id.tv_cancel, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_confirm, 4);
    }

    public FragmentPlayCountdownChooseDialogBinding(DataBindingComponent bindingComponent, View root) {
        // 5 slots: the root in slot 0 plus the four id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentPlayCountdownChooseDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (NumberWheelLayout) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4]);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets the flag and requests a rebind, so executeBindings runs once on the next frame.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Every variable id is reported as set, though none is stored.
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
            // With no expressions, executeBindings only clears the flag.
            mDirtyFlags = 0L;
        }
    }
}
