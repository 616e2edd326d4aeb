/*
 * Binds a playlist row layout. The public constructor finds six views by id into slots 1 to 6, and
 * the private constructor reorders them to fit PlaylistItemBaseBinding2, with slot 0, the root,
 * exposed as rootLayout. There is no variable or observable field, so executeBindings only resets
 * the dirty flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.solsazo.tygsmusic.R;

public class PlaylistItemBinding4 extends PlaylistItemBaseBinding2 {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.iv_cover, 1);
        viewIdMap.put(R.id.tv_title, 2);
        viewIdMap.put(R.id.tv_song_count, 3);
        // The Barrier has its own slot so the array can be cast in full, even though the base does
        // not keep it.
        viewIdMap.put(R.id.barrier, 4);
        viewIdMap.put(R.id.iv_choose, 5);
        viewIdMap.put(R.id.iv_into, 6);
    }
    /**
     * Every bit starts set; invalidateAll replaces that with 0x1.
     */
    public long mDirtyFlags = -1L;

    public PlaylistItemBinding4(DataBindingComponent bindingComponent, View root) {
        // 7 is the root slot plus six mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdMap));
    }

    private PlaylistItemBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in base parameter order: barrier 4, choose 5, cover 1, into 6, then 3
        // and 2, and root 0 last.
        super(bindingComponent, root, 0,
                (Barrier) bindings[4],
                (ImageView) bindings[5],
                (ShapeableImageView) bindings[1],
                (ImageView) bindings[6],
                (TextView) bindings[3],
                (TextView) bindings[2],
                (ConstraintLayout) bindings[0]);
        // The root's tag is cleared through the base field, which now refers to slot 0.
        rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Final step, since it schedules the first pass.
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
            // True from construction until a pass runs.
            if (mDirtyFlags != 0) { return true; }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because nothing else is tracked.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and ignores the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
