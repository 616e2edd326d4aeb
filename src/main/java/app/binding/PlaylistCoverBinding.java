/*
 * Binds one playlist row: the thumbnail is loaded into a cropped cover, and the playlist's count
 * and title go into two text views. setPlaylist, or setVariable with id 4, stores the playlist and
 * raises bit 0 of mDirtyFlags, while invalidateAll raises bit 1. Either bit makes the next
 * executeBindings read mPlaylist and push its values into the views. A null playlist still binds:
 * the texts are set to null and the loader gets a null thumbnail with the default cover drawable.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.solsazo.tygsmusic.R;
import com.solsazo.tygsmusic.logic.bean.UserPlaylistInfo;

import util.DrawableHelper;
import imageload.BindingAdaptersKt;
import app.adapter.TextBindingAdapter;

public class PlaylistCoverBinding extends PlaylistItemBaseBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The cover and the two texts have no entry here yet still fill slots 1 to 3, and their tags
    // are cleared after mapping.
    sViewsWithIds.put(R.id.barrier, 4);
    sViewsWithIds.put(R.id.iv_choose, 5);
    sViewsWithIds.put(R.id.iv_into, 6);
  }

  public PlaylistCoverBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }
  private PlaylistCoverBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 3 becomes title and slot 2 becomes subtitle; in executeBindings, title shows the count
    // and subtitle shows the playlist name.
    super(bindingComponent, root, 0
        , (Barrier) bindings[4]
        , (ImageView) bindings[5]
        , (ShapeableImageView) bindings[1]
        , (ImageView) bindings[6]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (ConstraintLayout) bindings[0]
        );
    this.cover.setTag(null);
    this.title.setTag(null);
    this.subtitle.setTag(null);
    // this.root is the ConstraintLayout field from slot 0; the root parameter is tagged on the
    // next line.
    this.root.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 1 is set, so the first rebind passes the 0x3 test even before any playlist is
        // set.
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
  public void executeBindings() {
    // The flags are copied and cleared under the lock, so a setPlaylist arriving during binding
    // sets a fresh bit for the next pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        String playlistThumbnail = null;
        // Read once into a local so the value extraction and the view updates see the same
        // playlist.
        UserPlaylistInfo.Playlist playlist = mPlaylist;
        String playlistTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (playlist != null) {
                playlistThumbnail = playlist.getThumbnail();
                playlistTitle = playlist.getTitle();
            }
        }
        // For example, after setPlaylist the flags are 0x1 and 0x1 & 0x3 is nonzero, so the views
        // update; with flags 0 nothing changes.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdaptersKt.loadCropImage(this.cover, playlistThumbnail, DrawableHelper.getDrawable(this.cover.getContext(), R.drawable.icon_self_playlist_cover_default));
            // song count of the playlist, formatted with the localized unit
            String numFormat = this.title.getContext().getString(R.string.playlist_num_unit);
            // A null playlist sets the count text to null instead of formatting it.
            this.title.setText(playlist != null ? String.format(numFormat, playlist.getNum()) : null);
            TextBindingAdapter.setText(this.subtitle, playlistTitle);
        }
  }
  // dirty flag: bit 0 = playlist changed, bit 1 = full rebind
  public long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public void setPlaylist(@Nullable UserPlaylistInfo.Playlist Playlist) {
    this.mPlaylist = Playlist;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Uses the same id 4 that setVariable accepts.
    notifyPropertyChanged(4);
    super.requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            setPlaylist((UserPlaylistInfo.Playlist) variable);
        }
        else {
            // Any other id is rejected and nothing is stored.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
