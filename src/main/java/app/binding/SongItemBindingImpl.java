/*
 * Binds one SongInfo to a song row of cover image, title and artist. setSongInfo stores the song,
 * raises a dirty bit and asks for a rebind. executeBindings later reads and clears the bits under
 * the lock and pushes the song's fields through the image and text adapters. The constructor ends
 * with invalidateAll, so the first pass runs even before any song is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.imageview.ShapeableImageView;
import com.solsazo.tygsmusic.R;
import com.solsazo.tygsmusic.logic.bean.SongInfo;

public class SongItemBindingImpl extends SongItemBindingBase {
    /**
     * Maps view ids to slots of the bindings array: 1 is the cover, 2 the title and 3 the artist,
     * while slot 0 is the root layout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public SongInfo mSongInfo;
    /**
     * Bit 0x1 means the song changed, and 0x2 means everything must be rebound.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.iv_cover, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_artist, 3);
    }

    public SongItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private SongItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (ShapeableImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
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
    public void setSongInfo(SongInfo songInfo) {
        this.mSongInfo = songInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 10 is accepted; any other id returns false and leaves the song
        // unchanged.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SongInfo songInfo = mSongInfo;
        // Either bit triggers the full bind. After construction the flags are 0x2, and 0x2 & 0x3 =
        // 2, so the views are bound; a null song gives null to each adapter.
        if ((dirtyFlags & 0x3L) != 0) {
            imageload.BindingAdaptersKt.loadCropImage(this.cover, songInfo != null ? songInfo.getThumbnail() : null, null);
            app.adapter.TextBindingAdapter.setText(this.tvName, songInfo != null ? songInfo.getTitle() : null);
            app.adapter.TextBindingAdapter.setText(this.tvArtist, songInfo != null ? songInfo.getSingerName() : null);
        }
    }
}
