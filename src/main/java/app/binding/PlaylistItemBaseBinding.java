/*
 * Holds the views of a playlist row (a cover image, two text views and the root layout) plus the
 * playlist to show, which a subclass reads when it rebinds. setPlaylist is declared for a subclass
 * to store the playlist; PlaylistCoverBinding also marks itself dirty there.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.solsazo.tygsmusic.logic.bean.UserPlaylistInfo;

public abstract class PlaylistItemBaseBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView cover;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final ConstraintLayout root;

  /**
   * Public and set by setPlaylist; writing it directly does not mark the binding dirty.
   */
  public UserPlaylistInfo.Playlist mPlaylist;

  public PlaylistItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, ImageView ivChoose, ShapeableImageView cover, ImageView ivInto,
      TextView title, TextView subtitle, ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
    this.title = title;
    this.subtitle = subtitle;
    this.root = root;
  }

  public abstract void setPlaylist(@Nullable UserPlaylistInfo.Playlist playlist);
}
