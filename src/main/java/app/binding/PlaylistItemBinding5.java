/*
 * Binds one playlist row: a cover image and a title text inside a ConstraintLayout, fed from a
 * PlaylistInfo variable. setPlaylistInfo, or setVariable with id 6, stores the playlist, sets
 * dirty bit 0x1 and schedules a rebind; invalidateAll sets bit 0x2 instead. executeBindings reads
 * and clears the flags under the lock. If either bit is set, it reads the title and thumbnail and
 * writes them into the views.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.imageview.ShapeableImageView;
import com.solsazo.tygsmusic.logic.bean.PlaylistInfo;

import app.adapter.TextBindingAdapter;
import imageload.BindingAdaptersKt;

public class PlaylistItemBinding5 extends PlaylistItemBaseBinding3 {

    public long mDirtyFlags = -1L;

    public PlaylistItemBinding5(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // No id table is passed, so the three slots are filled from view tags: the root at 0, the
        // cover at 1 and the title at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private PlaylistItemBinding5(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
                , (ShapeableImageView) bindings[1]
                , (TextView) bindings[2]
                , (ConstraintLayout) bindings[0]
        );
        this.coverImage.setTag(null);
        this.titleView.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 falls inside the 0x3 mask. The first executeBindings therefore writes
                // both views even before any playlist is set, passing a null thumbnail and a null
                // title.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // 6 is the id this layout uses for playlistInfo. Any other id returns false, so the caller
        // knows the value was not taken.
        if (6 == variableId) {
            setPlaylistInfo((PlaylistInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlaylistInfo(@Nullable PlaylistInfo PlaylistInfo) {
        this.playlistInfo = PlaylistInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags inside the lock means a setPlaylistInfo call made
            // while the views are being written sets a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String playlistInfoTitle = null;
        com.solsazo.tygsmusic.logic.bean.PlaylistInfo playlistInfo = this.playlistInfo;
        java.lang.String playlistInfoThumbnail = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null playlist leaves both strings null. The views are still written with null
                // values rather than keeping the previous row's data.
                if (playlistInfo != null) {
                    // read playlistInfo.title
                    playlistInfoTitle = playlistInfo.getTitle();
                    // read playlistInfo.thumbnail
                    playlistInfoThumbnail = playlistInfo.getThumbnail();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: after only setPlaylistInfo, dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so
            // both cover and title are rewritten. There is no per-field bit, so any change
            // rewrites both views.
            BindingAdaptersKt.loadImageWithColor(this.coverImage, playlistInfoThumbnail, "#14000000");
            TextBindingAdapter.setText(this.titleView, playlistInfoTitle);
        }
    }
}
