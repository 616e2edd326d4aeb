/*
 * Concrete binding for the playback-controller layout. A static id table puts each of thirteen
 * views in a slot of a 14-entry array from mapBindings, and the private constructor casts those
 * slots into PlayControllerBaseBinding's fields. With no variables, the dirty flags are the only
 * state: invalidateAll() sets them and schedules a rebind, and executeBindings() clears them.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solsazo.tygsmusic.R;

public class PlayControllerBinding extends PlayControllerBaseBinding{

    /**
     * Slots 1 to 13 follow this table, and slot 0 is the root LinearLayout; every slot must stay
     * below the array size 14.
     */
    public static final SparseIntArray SPARSE_ID_MAP = new SparseIntArray();

    static {
        SPARSE_ID_MAP.put(R.id.ll_save, 1);
        SPARSE_ID_MAP.put(R.id.iv_save, 2);
        SPARSE_ID_MAP.put(R.id.ll_add_playlist, 3);
        SPARSE_ID_MAP.put(R.id.ll_karaoke, 4);
        SPARSE_ID_MAP.put(R.id.ll_comment, 5);
        SPARSE_ID_MAP.put(R.id.seek_audio, 6);
        SPARSE_ID_MAP.put(R.id.tv_start_time, 7);
        SPARSE_ID_MAP.put(R.id.tv_end_time, 8);
        SPARSE_ID_MAP.put(R.id.iv_play_model, 9);
        SPARSE_ID_MAP.put(R.id.iv_play_last, 10);
        SPARSE_ID_MAP.put(R.id.iv_play, 11);
        SPARSE_ID_MAP.put(R.id.iv_play_next, 12);
        SPARSE_ID_MAP.put(R.id.iv_playlist, 13);
    }

    public long dirtyFlags = 0xffffffffffffffffL;


    public PlayControllerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, SPARSE_ID_MAP));
    }

    private PlayControllerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts reorder slots to fit the base constructor. For example, slot 11 (iv_play)
        // becomes playButtonParam, slot 9 (iv_play_model) becomes playModeButtonParam and slot 2
        // (iv_save) becomes saveButtonParam, while slot 8 (tv_end_time) is passed before slot 7
        // (tv_start_time).
        super(bindingComponent, root, 0
            , (ImageView) bindings[11]
            , (ImageView) bindings[10]
            , (ImageView) bindings[9]
            , (ImageView) bindings[12]
            , (ImageView) bindings[13]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[1]
            , (SeekBar) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this object later.
        root.setTag(R.id.dataBinding, this);
        // Comes last so that the flags and the rebind request cover a fully built object.
        invalidateAll();
    }

    /**
     * Clears the dirty flags; this layout has no bound values.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    /*
     * Returns whether any bindings are dirty.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
