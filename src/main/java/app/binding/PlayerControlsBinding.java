/*
 * Concrete binding for the player-controls layout. A static table gives nine view ids the slots 1
 * to 9, the public constructor has mapBindings fill a ten-slot array from the root, and the
 * private constructor casts each slot into the matching base field. The class has no variables, so
 * its flag methods only report whether a binding pass is still pending after invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solsazo.tygsmusic.R;

public class PlayerControlsBinding extends PlayerControlsBase  {

    /**
     * Read by mapBindings in the public constructor; the slot numbers here must agree with the
     * indexes the private constructor casts.
     */
    public static final SparseIntArray sViewsWithIds;
    static 
    {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_cancel, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_delete, 3);
        sViewsWithIds.put(R.id.seek_audio, 4);
        sViewsWithIds.put(R.id.tv_start_time, 5);
        sViewsWithIds.put(R.id.tv_end_time, 6);
        sViewsWithIds.put(R.id.iv_play_last, 7);
        sViewsWithIds.put(R.id.iv_play, 8);
        sViewsWithIds.put(R.id.iv_play_next, 9);
    }
    

    
    
    
    
    
    public PlayerControlsBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private PlayerControlsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, iv_play has slot 8, so bindings[8] becomes playButton, and iv_play_last at
        // slot 7 becomes previousButton; the root ConstraintLayout sits at slot 0.
        super(bindingComponent, root, 0, (ImageView) bindings[8], (ImageView) bindings[7], (ImageView) bindings[9], (SeekBar) bindings[4], (TextView) bindings[1], (TextView) bindings[3], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stored on the root under R.id.dataBinding so that code holding only the root view
        // can find this binding.
        root.setTag(R.id.dataBinding, this);
        // Sets the flags to 0x1 and calls requestRebind, so hasPendingBindings returns true until
        // executeBindings runs and zeroes them.
        invalidateAll();
    }
    public long dirtyFlags = -1;
    @Override
    public void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
