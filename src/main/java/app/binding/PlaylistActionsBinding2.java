/*
 * Concrete binding for the playlist-actions layout. Its id table puts the add-song, share and
 * play-all layouts in slots 1 to 3, and the public constructor has mapBindings fill four slots.
 * The private constructor passes slots 1, 3 and 2 to the base, matching its add, play-all, share
 * order. bindPlaylist is empty, so the flag methods only report whether the pass requested by
 * invalidateAll is still pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solsazo.tygsmusic.R;
import com.solsazo.tygsmusic.logic.bean.PlaylistDetailInfo;

public class PlaylistActionsBinding2 extends PlaylistActionsBase  {

    public static final SparseIntArray sViewsWithIds;
    static 
    {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_add_song, 1);
        sViewsWithIds.put(R.id.ll_share_playlist, 2);
        sViewsWithIds.put(R.id.ll_play_all, 3);
    }
    

    
    
    
    public PlaylistActionsBinding2(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private PlaylistActionsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (LinearLayout) bindings[3], (LinearLayout) bindings[2])
                ;
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Runs last, so every view field is set before a binding pass is requested.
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
                // Uses bit 0x2 rather than 0x1; hasPendingBindings only checks for non-zero, so
                // either value marks a pass as pending.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // No view in this layout depends on the playlist.
    @Override
    public void bindPlaylist(@androidx.annotation.Nullable PlaylistDetailInfo playlist) {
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
