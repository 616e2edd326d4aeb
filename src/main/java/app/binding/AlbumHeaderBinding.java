/*
 * Binds the album header layout. It passes the play-all ImageView (slot 2) and the song-count
 * TextView (slot 1) to ImageTextBaseBinding and clears the tag on the LinearLayout in slot 0. With
 * no variables or observable fields, the dirty flags only record whether a pass is pending, and
 * executeBindings clears them without touching any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solsazo.tygsmusic.R;

public class AlbumHeaderBinding extends ImageTextBaseBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.tv_song_count, 1);
        viewIdMap.put(R.id.iv_play_all, 2);
    }
    /**
     * All bits are set at start; invalidateAll then replaces them with 0x1, and executeBindings
     * resets them to 0.
     */
    public long mDirtyFlags = -1L;

    public AlbumHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 for the root row and 1 and 2 for the two mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    private AlbumHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, image first, so slot 2 comes before slot
        // 1.
        super(bindingComponent, root, 0,
                (ImageView) bindings[2],
                (TextView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Must follow the view assignments because it schedules the first rebind.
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
            // Any nonzero value means a pass is still owed, whichever bit is set.
            if (mDirtyFlags != 0) {
                return true;
            }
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
        // Reports success for every id without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
