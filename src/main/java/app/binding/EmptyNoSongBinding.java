/*
 * Binds the empty state shown when there are no songs. It holds a root NestedScrollView and an
 * inner LinearLayout found by id. It differs from the no-comment binding only in the id it looks
 * up and the value 0 it passes to LinearBaseBinding. With no variables, the single dirty bit only
 * records whether the first full rebind has run.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import com.solsazo.tygsmusic.R;

public class EmptyNoSongBinding extends LinearBaseBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.empty_no_song, 1);
    }
    public long mDirtyFlags = -1L;

    public EmptyNoSongBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Two slots: index 0 is the root NestedScrollView and index 1 is the view with id
        // empty_no_song.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private EmptyNoSongBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[1]
                , 0
        );
        ((NestedScrollView) bindings[0]).setTag(null);
        // The root's tag was cleared just above. setRootTag then links this binding to root so it
        // can be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses. executeBindings resets it to 0, after
                // which hasPendingBindings returns false until invalidateAll runs again.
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
        // No variable ids exist here, so every id is reported as accepted and the value is
        // ignored.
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
