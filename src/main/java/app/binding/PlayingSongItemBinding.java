/*
 * Binds one SongInfo to a song row, refreshing the thumbnail, title and subtitle views, while the
 * other row views are only located. setSongInfo, also reached through setVariable, stores the song
 * and sets bit 0x1; invalidateAll sets 0x2; both request a rebind. executeBindings then takes and
 * clears the bits under this object's lock and pushes the values through the binding adapters.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solsazo.tygsmusic.R;

public class PlayingSongItemBinding extends SongItemBinding3 {

    /**
     * Slots 4 to 7 hold these id'd views, slots 1 to 3 the views located by their binding tags and
     * slot 0 the root, giving 8 slots.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_playing, 4);
        sViewsWithIds.put(R.id.iv_playing, 5);
        sViewsWithIds.put(R.id.iv_play, 6);
        sViewsWithIds.put(R.id.iv_menu, 7);
    }

    /**
     * Bit 0x1 marks a new song from setSongInfo. Bit 0x2 is set by invalidateAll() to request a full rebind.
     */
    public long dirtyFlags = -1;

    public PlayingSongItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8,
                null, sViewsWithIds));
    }
    private PlayingSongItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is not slot order: title comes from bindings[3], subtitle from
        // bindings[2] and the playing frame from bindings[4].
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[4]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.thumbnail.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags in one locked step means a setSongInfo call made during
        // this pass sets fresh bits for the next pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String mSongInfoTitle = null;
        com.solsazo.tygsmusic.logic.bean.SongInfo songInfo = mSongInfo;
        java.lang.String mSongInfoThumbnail = null;

        // Mask 0x3 covers both causes: right after construction the flags are 0x2, after
        // setSongInfo they include 0x1, and either one triggers a read; a null song leaves the
        // title and thumbnail null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (songInfo != null) {
                    // read songInfo.title
                    mSongInfoTitle = songInfo.getTitle();
                    // read songInfo.thumbnail
                    mSongInfoThumbnail = songInfo.getThumbnail();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            imageload.BindingAdaptersKt.loadImageWithColor(this.thumbnail, mSongInfoThumbnail, "#14000000");
            // The title view gets the whole SongInfo through SongInfoTextBinder, while the
            // subtitle view gets the song's title string.
            app.song.SongInfoTextBinder.bind(this.title, songInfo);

            app.adapter.TextBindingAdapter.bindText(this.subtitle, mSongInfoTitle);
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
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setSongInfo(com.solsazo.tygsmusic.logic.bean.SongInfo SongInfo) {
        this.mSongInfo = SongInfo;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        super.notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 10 is accepted; any other id returns false and leaves the song unchanged.
        if (10 == variableId) {
            setSongInfo((com.solsazo.tygsmusic.logic.bean.SongInfo) variable);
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
