/*
 * Holds the views of a song row (a cover, six text views for the song's details, a divider and the
 * root layout) along with the song to show. The constructor stores what a subclass passes in.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.solsazo.tygsmusic.logic.bean.SongInfo;

public abstract class SongItemBaseBinding2 extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView cover;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView artist;

  @NonNull
  public final TextView album;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout root;

  /**
   * A public field; assigning it directly marks nothing dirty.
   */
  public SongInfo mSongInfo;

  public SongItemBaseBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView cover, TextView title, TextView artist, TextView album, TextView duration,
      TextView count, TextView likeCount, View divider, ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
    this.title = title;
    this.artist = artist;
    this.album = album;
    this.duration = duration;
    this.count = count;
    this.likeCount = likeCount;
    this.divider = divider;
    this.root = root;
  }

  /**
   * A subclass decides how the song is stored and when the row rebinds.
   */
  public abstract void setSongInfo(@Nullable SongInfo SongInfo);
}
