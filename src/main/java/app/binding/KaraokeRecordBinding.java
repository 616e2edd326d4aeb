/*
 * Binds a karaoke recording layout. It looks up a wave view, a time text and the root
 * LinearLayout, and passes them to KaraokeBaseBinding, which exposes the root as contentLayout. No
 * variables are declared, so the single dirty bit only marks the first full rebind, and that
 * rebind has nothing to copy.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.solsazo.tygsmusic.R;
import com.solsazo.tygsmusic.ui.custom.KaraokeWaveView;

public class KaraokeRecordBinding extends KaraokeBaseBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // record_wave goes to slot 1 and tv_record_time to slot 2. The private constructor casts
        // the slots in that order, and slot 0 is the root.
        sViewsWithIds.put(R.id.record_wave, 1);
        sViewsWithIds.put(R.id.tv_record_time, 2);
    }
    public long mDirtyFlags = -1L;

    public KaraokeRecordBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Three slots: the root plus the two ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private KaraokeRecordBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
                , (KaraokeWaveView) bindings[1]
                , (TextView) bindings[2]
                , (LinearLayout) bindings[0]
        );
        // contentLayout is the root view from slot 0, so this clears the root's tag before
        // setRootTag links the binding to root.
        this.contentLayout.setTag(null);
        setRootTag(root);
        // This leaves a rebind pending. executeBindings later clears it, after which
        // hasPendingBindings reports false until invalidateAll runs again.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables, every id is reported as accepted and no state changes.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
