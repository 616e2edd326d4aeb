/*
 * Binds one playlist item view: a cover image and two text views filled from a single PlaylistInfo
 * variable. setPlaylistInfo, or setVariable with id 6, stores the info, sets bit 0 and schedules a
 * rebind. invalidateAll sets bit 1 instead. executeBindings snapshots and clears the bits, and
 * when either bit is set it reloads the cover and both texts together.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.solsazo.tygsmusic.R;
import com.solsazo.tygsmusic.logic.bean.PlaylistInfo;

import app.adapter.TextBindingAdapter;
import imageload.BindingAdaptersKt;

public class PlaylistItemBinding extends PlateThreeDynamicBinding {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   // bit 0: playlist info changed, bit 1: full invalidation
   public long mDirtyFlags = -1L;

   static {
      // Only the item container is found by id, at slot 4. Slots 0 to 3, the root, the cover and
      // two text views, are cast in the private constructor.
      sViewsWithIds.put(R.id.ll_item_container, 4);
   }

   public PlaylistItemBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
   }

   private PlaylistItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (ShapeableImageView) bindings[1], (LinearLayout) bindings[4], (TextView) bindings[3], (TextView) bindings[2]);
      this.ivCover.setTag(null);
      ((ConstraintLayout) bindings[0]).setTag(null);
      this.tvSubTitle.setTag(null);
      this.tvTitle.setTag(null);
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   protected void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }
      // Reads the stored variable directly; it can be null, because setPlaylistInfo stores
      // whatever it is given.
      PlaylistInfo info = this.playlistInfo;
      String thumbnail = null;
      long changed = dirtyFlags & 3L;
      String title;
      String subTitle;
      // With a null info all three values stay null, so the cover is asked to load a null url and
      // both texts are set to null.
      if (changed != 0L && info != null) {
         subTitle = info.getSubTitle();
         title = info.getTitle();
         thumbnail = info.getThumbnail();
      } else {
         subTitle = null;
         title = null;
      }
      // Mask 3 covers both bits, so a new info (flags 1) and a full invalidation (flags 2) refresh
      // the same three views.
      if (changed != 0L) {
         BindingAdaptersKt.loadImageUrl(this.ivCover, thumbnail, "");
         TextBindingAdapter.setText(this.tvSubTitle, subTitle);
         TextBindingAdapter.setText(this.tvTitle, title);
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         // Replaces whatever was pending with bit 1 alone, which mask 3 in executeBindings still
         // treats as a change.
         this.mDirtyFlags = 2L;
      }
      this.requestRebind();
   }

   @Override
   public void setPlaylistInfo(PlaylistInfo info) {
      this.playlistInfo = info;
      synchronized (this) {
         this.mDirtyFlags |= 1L;
      }
      // Uses the same id, 6, that setVariable routes to this setter.
      this.notifyPropertyChanged(6);
      this.requestRebind();
   }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            setPlaylistInfo((PlaylistInfo) variable);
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
