/*
 * Binds a song row: a ConstraintLayout with a cover image, two TextViews and a play icon, fed from
 * a SongInfo. bindSong stores the song, sets dirty bit 0x1 and schedules a rebind, while
 * invalidateAll sets bit 0x2. executeBindings reads and clears the flags under the lock, then
 * recomputes the icon, thumbnail and texts and pushes them into the views when either bit is set.
 * setVariable routes variable id 10 to bindSong.
 */
package app.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.solsazo.tygsmusic.R;
import com.solsazo.tygsmusic.logic.bean.SongInfo;

import imageload.BindingAdaptersKt;
import app.song.SongInfoTextBinder;

public class SongItemBinding2 extends SongItemBase {

    /**
     * Starts fully set; the constructor's invalidateAll replaces it with 0x2.
     */
    public long mDirtyFlags = -1;

    public SongItemBinding2(DataBindingComponent bindingComponent, View root) {
        // No id table is passed, so all five slots come from the layout's own binding tags, with
        // the root in slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private SongItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[4],
                (ShapeableImageView) bindings[1],
                (TextView) bindings[3],
                (TextView) bindings[2],
                (ConstraintLayout) bindings[0]);
        // Tags are cleared on all five view fields here, not only on the root.
        playIcon.setTag(null);
        coverImage.setTag(null);
        titleText.setTag(null);
        artistText.setTag(null);
        rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void bindSong(SongInfo song) {
        this.song = song;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property id 10, the same id that setVariable maps to bindSong.
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshots and clears the flags in one locked step, so a bindSong that runs during
            // this pass sets a fresh bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SongInfo song = this.song;
        boolean songIsAddPlaylist = false;
        String songThumbnail = null;
        Drawable playIconDrawable = null;
        // Either bit counts. After construction the flags are 0x2, and 0x2 & 0x3 = 2, so the views
        // bind even before any song is set.
        long songDirtyFlags = dirtyFlags & 0x3L;
        String songTitle;

        if (songDirtyFlags != 0L) {
            // With a null song, the title and thumbnail stay null and the add-to-playlist flag
            // stays false, so the "add" icon is shown.
            if (song != null) {
                songTitle = song.getTitle();
                songIsAddPlaylist = song.isAddPlaylist();
                songThumbnail = song.getThumbnail();
            } else {
                songTitle = null;
            }

            if (songDirtyFlags != 0L) {
                dirtyFlags |= songIsAddPlaylist ? 0x8L : 0x4L;
            }

            // added songs show the "added" icon, others the "add" icon
            Context context;
            int drawableId;
            if (songIsAddPlaylist) {
                context = playIcon.getContext();
                drawableId = R.drawable.icon_add_song_added;
            } else {
                context = playIcon.getContext();
                drawableId = R.drawable.icon_song_list_add;
            }
            // Resolves the drawable through AppCompatResources using the icon's own context, which
            // also handles vector drawables on older platforms.
            playIconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, drawableId);
        } else {
            songThumbnail = null;
            songTitle = null;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            playIcon.setImageDrawable(playIconDrawable);
            BindingAdaptersKt.loadImageWithColor(this.coverImage, songThumbnail, "#14000000");
            SongInfoTextBinder.bind(this.titleText, song);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.artistText, songTitle);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (10 == variableId) {
            bindSong((SongInfo) variable);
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
