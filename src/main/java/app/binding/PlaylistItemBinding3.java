package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.solsazo.tygsmusic.R;
import com.solsazo.tygsmusic.logic.bean.PlaylistInfo;

import app.adapter.TextBindingAdapter;
import imageload.BindingAdaptersKt;

/**
 * Binding for a playlist row. Slot 0 is the root layout, slot 1 the cover and slot 2 the title.
 * Bit 0x1 marks a new playlist and bit 0x2 a full rebind; c() rebinds when either bit is set.
 */
public class PlaylistItemBinding3 extends PlaylistItemBinding2 {

    /**
     * Starts with every bit set. The constructor's call to invalidateAll() replaces this with 0x2 before any
     * rebind.
     */
    public long dirtyFlags = 0xffffffffffffffffL;


    public PlaylistItemBinding3(DataBindingComponent bindingComponent, View root) {
        // There are no included layouts and no id map. The array has 3 slots, indices 0 to 2,
        // which match the casts below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private PlaylistItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ShapeableImageView) bindings[1]
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[0]
        );
        // mapBindings has already located these views, so their binding tags are cleared.
        this.ivCover.setTag(null);
        this.tvTitle.setTag(null);
        this.rootLayout.setTag(null);
        // Stores this binding on the root so it can be found again from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Rebinds the cover and the title if the playlist is marked dirty.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a copy of the flags and clears them under the lock. A flag raised while this pass
        // runs then survives for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // reset
            this.dirtyFlags = 0;
        }

        java.lang.String pICurrentPlaylistTitle = null;
        PlaylistInfo pIPlaylist = mPlaylist;
        java.lang.String pICurrentPlaylistCoverUrl = null;

        // Mask 0x3 covers both bits. After invalidateAll() the flags are 0x2, and 0x2 & 0x3 = 2, so the row
        // binds even if no playlist was set; null title and cover are then passed on.
        if ((dirtyFlags & 0x3L) != 0) {
    
                if (pIPlaylist != null) {
                    // read playlist.title
                    pICurrentPlaylistTitle = pIPlaylist.getTitle();
                    // read playlist.thumbnail
                    pICurrentPlaylistCoverUrl = pIPlaylist.getThumbnail();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdaptersKt.loadImageWithColor(this.ivCover, pICurrentPlaylistCoverUrl, "#14000000");
            TextBindingAdapter.setText(this.tvTitle, pICurrentPlaylistTitle);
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
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setPlaylist(PlaylistInfo Playlist) {
        // The playlist is assigned before the flag is raised, so a pass that sees 0x1 under the
        // lock reads this playlist.
        mPlaylist = Playlist;
        synchronized(this) {
            // The OR keeps a pending 0x2 set.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            setPlaylist((PlaylistInfo) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
