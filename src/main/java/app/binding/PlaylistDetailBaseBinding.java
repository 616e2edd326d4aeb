/*
 * Abstract base for the playlist-detail screen binding. It stores the views a subclass maps, one
 * included binding for the playlist actions, and two bound variables, playlistDetail and songList.
 * Subclasses implement the two setters. PlaylistDetailBinding in this code stores the value, marks
 * its own dirty bit and schedules a rebind, then reads both fields in executeBindings.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.classic.common.MultipleStatusView;
import com.google.android.material.imageview.ShapeableImageView;
import com.solsazo.tygsmusic.logic.bean.PlaylistDetailInfo;
import com.solsazo.tygsmusic.logic.bean.SongInfo;
import com.solsazo.tygsmusic.ui.custom.BannerAdContainer;

import java.util.List;

public abstract class PlaylistDetailBaseBinding extends ViewDataBinding {
   public final BannerAdContainer flAdContainer;
   public final ShapeableImageView ivCover;
   public final ImageButton ivMenu;
   public final PlaylistActionsBase includeFunction;
   public final MultipleStatusView multipleView;
   public final LinearLayout titleBar;
   public final TextView tvIntro;
   public final TextView tvEditIntro;
   public final TextView tvMoreIntro;
   public final TextView tvSongCount;
   public final TextView tvTitle;
   /**
    * Read by the subclass during executeBindings to fill the cover, title, intro and the actions
    * include. It may be null.
    */
   public PlaylistDetailInfo playlistDetail;
   /**
    * Only its size is shown, as the song count; PlaylistDetailBinding counts a null list as zero.
    */
   public List<SongInfo> songList;

   public PlaylistDetailBaseBinding(Object bindingComponent, View root, int localFieldCount, BannerAdContainer flAdContainer, ImageButton ibBack, ShapeableImageView ivCover, ImageButton ivMenu, PlaylistActionsBase includeFunction, MultipleStatusView multipleView, RecyclerView rvList, LinearLayout titleBar, TextView tvIntro, TextView tvEditIntro, TextView tvMoreIntro, TextView tvPlaylist, TextView tvSongCount, TextView tvTitle, TextView tvTitleBarTitle) {
      super(bindingComponent, root, localFieldCount);
      this.flAdContainer = flAdContainer;
      this.ivCover = ivCover;
      this.ivMenu = ivMenu;
      this.includeFunction = includeFunction;
      this.multipleView = multipleView;
      this.titleBar = titleBar;
      this.tvIntro = tvIntro;
      this.tvEditIntro = tvEditIntro;
      this.tvMoreIntro = tvMoreIntro;
      this.tvSongCount = tvSongCount;
      this.tvTitle = tvTitle;
   }

   /**
    * PlaylistDetailBinding's implementation sets bit 1 and requests a rebind rather than updating
    * the views directly.
    */
   public abstract void setPlaylistDetail(PlaylistDetailInfo playlistDetail);

   public abstract void setSongList(List<SongInfo> songList);
}
