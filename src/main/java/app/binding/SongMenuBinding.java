/*
 * Binds the header of a song action menu from a SongInfo. setSongInfo, or setVariable with id 10,
 * stores the value in the inherited mSongInfo, sets bit 0x1 and schedules a rebind, while
 * invalidateAll sets 0x2. On executeBindings either bit loads the thumbnail into cover, lets
 * SongInfoTextBinder fill album from the whole SongInfo, and writes the title into likeCount.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.solsazo.tygsmusic.logic.bean.SongInfo;

import app.adapter.TextBindingAdapter;
import imageload.BindingAdaptersKt;
import app.song.SongInfoTextBinder;

public class SongMenuBinding extends SongItemBaseBinding2 {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // The divider and four action rows are found by id in slots 4 to 8. Slots 0 to 3 are
        // absent from this map and are read as the root, the cover and two text views.
        viewIdMap.put(com.solsazo.tygsmusic.R.id.view_line, 4);
        viewIdMap.put(com.solsazo.tygsmusic.R.id.tv_play, 5);
        viewIdMap.put(com.solsazo.tygsmusic.R.id.tv_add_playlist, 6);
        viewIdMap.put(com.solsazo.tygsmusic.R.id.tv_share, 7);
        viewIdMap.put(com.solsazo.tygsmusic.R.id.tv_delete, 8);
    }
    // 0x1: song info changed, 0x2: full rebind
    public long mDirtyFlags = -1L;

    public SongMenuBinding(DataBindingComponent bindingComponent, View root) {
        // 9 slots: the root, three unmapped views and five ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIdMap));
    }

    private SongMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ShapeableImageView) bindings[1],
                (TextView) bindings[6],
                (TextView) bindings[8],
                (TextView) bindings[3],
                (TextView) bindings[5],
                (TextView) bindings[7],
                (TextView) bindings[2],
                (View) bindings[4],
                (ConstraintLayout) bindings[0]);
        // Tags are cleared only on views that are bound below, plus the root.
        cover.setTag(null);
        album.setTag(null);
        likeCount.setTag(null);
        // this.root is the inherited field; the bare root is the constructor parameter.
        this.root.setTag(null);
        root.setTag(com.solsazo.tygsmusic.R.id.dataBinding, this);
        // Sets 0x2 and schedules the first pass once the fields are ready.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing under the lock keeps a concurrent setSongInfo from being wiped
            // out.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SongInfo songInfo = this.mSongInfo;
        String thumbnail = null;
        // Bits 0x1 and 0x2 both trigger a bind, so the first pass runs even with no song set.
        long changed = dirtyFlags & 0x3L;
        String entity;
        // A null SongInfo leaves entity and thumbnail null, so the cover loads with a null
        // thumbnail and likeCount receives null text.
        if (changed != 0 && songInfo != null) {
            entity = songInfo.getTitle();
            thumbnail = songInfo.getThumbnail();
        } else {
            entity = null;
        }
        if (changed != 0) {
            // The string argument is passed through unchanged to loadImage.
            BindingAdaptersKt.loadImage(this.cover, thumbnail, "#14000000");
            // Receives the SongInfo itself, not a derived string, so it sees null when no song is
            // set.
            SongInfoTextBinder.actAndAlbum(this.album, songInfo);
            TextBindingAdapter.bindText(this.likeCount, entity);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending 0x1, since a full rebind rereads mSongInfo anyway.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }


    @Override
    public void setSongInfo(SongInfo songInfo) {
        // The value is stored before the bit is set, so the scheduled pass reads it.
        this.mSongInfo = songInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 10 is the property id matched in setVariable; observers of it are notified.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 10 is accepted. A value of another type makes the cast throw, and null is stored
        // as is.
        if (10 == variableId) {
            setSongInfo((SongInfo) variable);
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
