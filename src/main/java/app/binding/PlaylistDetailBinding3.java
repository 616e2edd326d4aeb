/*
 * Binds the playlist detail header so that the save button shows whether the playlist is a
 * favorite. setPlaylistDetailInfo, or setVariable with id 5, stores the info, sets bit 0x1 and
 * schedules a rebind, while invalidateAll sets 0x2. On the next executeBindings either bit selects
 * the collected or uncollected icon and the saved or save string, which are then pushed into
 * ivSave and tvSave.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solsazo.tygsmusic.R;
import com.solsazo.tygsmusic.logic.bean.PlaylistDetailInfo;

import app.adapter.TextBindingAdapter;
import util.DrawableHelper;

public class PlaylistDetailBinding3 extends PlaylistDetailBaseBinding2 {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Only the save, share and play-all rows are mapped by id. Slots 0, 1 and 2 are absent and
        // are read as the root row, the save icon and the save label.
        viewIdMap.put(R.id.ll_save_playlist, 3);
        viewIdMap.put(R.id.ll_share_playlist, 4);
        viewIdMap.put(R.id.ll_play_all, 5);
    }
    // 0x1: playlist info changed, 0x2: full rebind
    public long mDirtyFlags = -1L;
    /**
     * Receives a different drawable each time the favorite state is evaluated.
     */
    public final ImageView ivSave;
    public final TextView tvSave;

    public PlaylistDetailBinding3(DataBindingComponent bindingComponent, View root) {
        // Six slots: root 0, icon 1, label 2, and rows 3 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }

    private PlaylistDetailBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The play-all row (slot 5) goes first to match the base parameter order, then save (3)
        // and share (4).
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[5],
                (LinearLayout) bindings[3],
                (LinearLayout) bindings[4]);
        ((LinearLayout) bindings[0]).setTag(null);
        ivSave = (ImageView) bindings[1];
        // Tags on the icon and label are cleared once they have been read into fields.
        ivSave.setTag(null);
        tvSave = (TextView) bindings[2];
        tvSave.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets 0x2 and schedules the first pass; it must follow the field assignments because that
        // pass reads ivSave and tvSave.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot and reset happen under the lock, so a setter call that lands mid-pass
            // sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        PlaylistDetailInfo playlistDetailInfo = this.playlistDetailInfo;
        Drawable saveIcon = null;
        // 0x3 covers the variable bit and the full-rebind bit. After construction the flags are
        // 0x2, and 0x2 & 0x3 = 2, so the views are bound even if no info was ever set.
        long changed = dirtyFlags & 0x3L;
        String saveText;
        if (changed != 0) {
            boolean favorite = false;
            // A null info counts as not favorite. Only an isFavorite() value of exactly 1 selects
            // the saved state; 0 or any other number shows the save prompt.
            if ((playlistDetailInfo != null ? playlistDetailInfo.isFavorite() : 0) == 1) {
                favorite = true;
            }
            if (changed != 0) {
                if (favorite) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                }
            }
            // The drawable is resolved through the icon view's context; favorite=true picks
            // icon_song_list_collected.
            saveIcon = DrawableHelper.getDrawable(this.ivSave.getContext(),
                    favorite ? R.drawable.icon_song_list_collected : R.drawable.icon_song_list_collect);
            // The string is read from the label's resources: playlist_saved when favorite,
            // playlist_save otherwise.
            saveText = this.tvSave.getResources().getString(favorite ? R.string.playlist_saved : R.string.playlist_save);
        } else {
            // saveIcon stays null on this path as well, but the same mask fails below, so neither
            // view is touched.
            saveText = null;
        }
        // Views change only when 0x1 or 0x2 was pending; a pass with neither bit leaves them as
        // they were.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivSave.setImageDrawable(saveIcon);
            TextBindingAdapter.bindText(this.tvSave, saveText);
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
            // Replaces the flags rather than ORing them, so a pending 0x1 is folded into the full
            // rebind, which reads playlistDetailInfo anyway.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }


    @Override
    public void setPlaylistDetailInfo(PlaylistDetailInfo playlistDetailInfo) {
        // The field is written before the dirty bit so that the scheduled pass sees the new value.
        this.playlistDetailInfo = playlistDetailInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 5 is the id this binding answers to in setVariable; observers of that property are told
        // about the change.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 5 is accepted. A value that is not a PlaylistDetailInfo makes the cast throw,
        // while null passes through and shows the save prompt.
        if (5 == variableId) {
            setPlaylistDetailInfo((PlaylistDetailInfo) variable);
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
