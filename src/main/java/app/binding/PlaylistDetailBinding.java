/*
 * Binds a playlist's detail screen from two variables. The playlist detail fills the cover, title,
 * intro and an included actions layout, and the song list fills the song count. Each setter stores
 * its value, sets its own dirty bit and schedules a rebind. executeBindings later snapshots and
 * clears the bits, then updates only the views whose bit, or the full-invalidation bit, is set.
 * Variables can also arrive by id through setVariable. The included actions binding is
 * invalidated, run and polled together with this one.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.classic.common.MultipleStatusView;
import com.google.android.material.imageview.ShapeableImageView;
import com.solsazo.tygsmusic.R;
import com.solsazo.tygsmusic.logic.bean.PlaylistDetailInfo;
import com.solsazo.tygsmusic.logic.bean.SongInfo;
import com.solsazo.tygsmusic.ui.custom.BannerAdContainer;

import java.util.List;

import app.adapter.TextBindingAdapter;
import imageload.BindingAdaptersKt;
import app.common.StringConcat;
import util.DrawableHelper;

public class PlaylistDetailBinding extends PlaylistDetailBaseBinding {
   public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(17);
   public static final SparseIntArray sViewsWithIds;
   // bit 1: playlist detail changed, bit 2: song list changed, bit 3: full invalidation
   public long mDirtyFlags = -1L;

   static {
      // The ConstraintLayout in slot 1 includes the user-created playlist functions layout at slot
      // 6.
      sIncludes.setIncludes(1, new String[]{"layout_playlist_detail_function_by_user_create"}, new int[]{6}, new int[]{R.layout.layout_playlist_detail_function_by_user_create});
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.title_bar, 7);
      sViewsWithIds.put(R.id.ib_back, 8);
      sViewsWithIds.put(R.id.tv_title_bar_title, 9);
      sViewsWithIds.put(R.id.iv_menu, 10);
      sViewsWithIds.put(R.id.fl_ad_container, 11);
      sViewsWithIds.put(R.id.tv_edit_intro, 12);
      sViewsWithIds.put(R.id.tv_more_intro, 13);
      sViewsWithIds.put(R.id.tv_playlist, 14);
      sViewsWithIds.put(R.id.multiple_view, 15);
      sViewsWithIds.put(R.id.rv_list, 16);
   }

   public PlaylistDetailBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
   }

   private PlaylistDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slot 2 is the cover, 3 the title, 4 the intro and 5 the song count. These, like slots 0
      // and 1, have no id entry, and their tags are cleared below.
      super(bindingComponent, root, 1, (BannerAdContainer) bindings[11], (ImageButton) bindings[8], (ShapeableImageView) bindings[2], (ImageButton) bindings[10], (PlaylistActionsBase) bindings[6], (MultipleStatusView) bindings[15], (RecyclerView) bindings[16], (LinearLayout) bindings[7], (TextView) bindings[4], (TextView) bindings[12], (TextView) bindings[13], (TextView) bindings[14], (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[9]);
      this.ivCover.setTag(null);
      // mark the included binding as contained in this one
      ViewDataBinding included = this.includeFunction;
      if (included != null) {
         setContainedBinding(included);
      }

      ((LinearLayout) bindings[0]).setTag(null);
      ((ConstraintLayout) bindings[1]).setTag(null);
      this.tvIntro.setTag(null);
      this.tvSongCount.setTag(null);
      this.tvTitle.setTag(null);
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   protected void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         // The flags are read into a local and reset under the same lock the setters use, so a bit
         // set after this point stays in mDirtyFlags and is not cleared by this pass.
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }
      int defaultSize = 0;
      PlaylistDetailInfo info = this.playlistDetail;
      List<SongInfo> list = this.songList;
      String songCount = null;
      // 0xa is bit 1 plus bit 3. For example, flags of 4 from setSongList alone give 4 & 0xa = 0,
      // so the cover, title and intro are left alone.
      long detailChanged = 0xaL & dirtyFlags;
      String thumbnail;
      String title;
      String intro;
      // When the detail is null, the texts and thumbnail stay null, so the views are still
      // updated, with null values and the default cover drawable.
      if (detailChanged != 0L && info != null) {
         thumbnail = info.getThumbnail();
         title = info.getTitle();
         intro = info.getIntro();
      } else {
         thumbnail = null;
         title = null;
         intro = null;
      }
      // 0xc is bit 2 plus bit 3, so the count updates after setSongList or after a full
      // invalidation; flags of 4 give 4 here.
      long listChanged = dirtyFlags & 0xcL;
      if (listChanged != 0L) {
         // A null list counts as defaultSize, so it shows the same as an empty one. A list of 12
         // songs passes "12" here.
         songCount = StringConcat.concat("" + (list != null ? list.size() : defaultSize), "");
      }
      if (detailChanged != 0L) {
         ImageView imageView = this.ivCover;
         BindingAdaptersKt.loadImage(imageView, thumbnail, DrawableHelper.getDrawable(imageView.getContext(), R.drawable.icon_self_playlist_cover_big_default));
         this.includeFunction.bindPlaylist(info);
         TextBindingAdapter.setText(this.tvIntro, intro);
         TextBindingAdapter.setText(this.tvTitle, title);
      }
      if (listChanged != 0L) {
         TextBindingAdapter.setText(this.tvSongCount, songCount);
      }
      // Runs whether or not any bit was set, so the actions include always gets its own pending
      // bindings executed.
      executeBindingsOn(this.includeFunction);
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
      }
      if (this.includeFunction.hasPendingBindings()) {
         return true;
      }
      return false;
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         this.mDirtyFlags = 8L;
      }
      this.includeFunction.invalidateAll();
      this.requestRebind();
   }

   @Override
   public void setPlaylistDetail(PlaylistDetailInfo info) {
      this.playlistDetail = info;
      synchronized (this) {
         this.mDirtyFlags |= 2L;
      }
      // Uses the same id, 5, that setVariable routes to this setter.
      this.notifyPropertyChanged(5);
      this.requestRebind();
   }

   @Override
   public void setSongList(List<SongInfo> list) {
      this.songList = list;
      synchronized (this) {
         this.mDirtyFlags |= 4L;
      }
      // This is the same id, 11, that setVariable uses for song lists.
      this.notifyPropertyChanged(11);
      this.requestRebind();
   }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id leaves both variables untouched and returns false.
        if (5 == variableId) {
            setPlaylistDetail((PlaylistDetailInfo) variable);
        }
        else if (11 == variableId) {
            setSongList((List<SongInfo>) variable);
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
