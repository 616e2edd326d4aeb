/*
 * Finds the eight views of the playlist edit layout by id in one mapBindings pass and passes them,
 * cast to their declared types, to PlaylistEditBinding. Nothing is data-bound, so invalidateAll,
 * hasPendingBindings and executeBindings only set, read and clear a one-bit flag under a lock. The
 * constructor tags the root so the binding can be retrieved from it, then requests the first pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.imageview.ShapeableImageView;
import com.solsazo.tygsmusic.R;
import com.solsazo.tygsmusic.ui.custom.StatusTextView;

public class PlaylistEditBindingImpl extends PlaylistEditBinding {
    /**
     * Slot numbers 1 to 8 follow the constructor's argument order, e.g. R.id.ll_playlist_cover is
     * slot 5 and becomes llPlaylistCover.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1L, all bits set, until invalidateAll sets 0x1L.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.et_playlist_name, 1);
        sViewsWithIds.put(R.id.ib_back, 2);
        sViewsWithIds.put(R.id.iv_cancel_input, 3);
        sViewsWithIds.put(R.id.iv_playlist_cover, 4);
        sViewsWithIds.put(R.id.ll_playlist_cover, 5);
        sViewsWithIds.put(R.id.ll_title, 6);
        sViewsWithIds.put(R.id.tv_done, 7);
        sViewsWithIds.put(R.id.tv_playlist_intro, 8);
    }

    public PlaylistEditBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 9 slots, the root plus eight views with ids; null means the layout has no includes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private PlaylistEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A cast fails with ClassCastException if the layout has a different type at that id, e.g.
        // R.id.tv_done must be a StatusTextView.
        super(bindingComponent, root, 0, (EditText) bindings[1], (ImageButton) bindings[2], (ImageView) bindings[3], (ShapeableImageView) bindings[4], (LinearLayout) bindings[5], (LinearLayout) bindings[6], (StatusTextView) bindings[7], (TextView) bindings[8]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding(root) find this instance.
        root.setTag(R.id.dataBinding, this);
        // Marks the binding dirty and schedules the first pass.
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
            // Only the local flag is checked; this layout has no child bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id returns true and the value is not stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and reset share the lock with invalidateAll, so an invalidation arriving
            // later is not lost; with nothing bound, clearing the flag is the whole pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
    }
}
