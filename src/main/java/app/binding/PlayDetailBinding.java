package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solsazo.tygsmusic.R;
import com.solsazo.tygsmusic.ui.custom.NoScrollViewPager;

public class PlayDetailBinding extends PlayDetailBaseBinding {
   public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
   public static final SparseIntArray sViewsWithIds;
   public long mDirtyFlags = -1L;

   static {
      sIncludes.setIncludes(0, new String[]{"layout_play_detail_title", "layout_play_bottom_bar"}, new int[]{1, 2}, new int[]{R.layout.layout_play_detail_title, R.layout.layout_play_bottom_bar});
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.vp_layout, 3);
      sViewsWithIds.put(R.id.fl_ytb_container, 4);
   }

   public PlayDetailBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
   }

   private PlayDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 2, (FrameLayout) bindings[4], (PlayBarBinding) bindings[2], (PlayerTabsBaseBinding) bindings[1], (FrameLayout) bindings[0], (NoScrollViewPager) bindings[3]);
      // mark each included binding as contained in this one
      ViewDataBinding included = this.includeBottomBar;
      if (included != null) {
         included.i = this;
      }

      included = this.includeTitle;
      if (included != null) {
         included.i = this;
      }

      this.flLayout.setTag(null);
      root.setTag(R.id.dataBinding, this);
      this.h();
   }

   @Override
   public void c() {
      synchronized (this) {
         this.mDirtyFlags = 0L;
      }
      this.includeTitle.d();
      this.includeBottomBar.d();
   }

   @Override
   public boolean g() {
      synchronized (this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
      }
      if (this.includeTitle.g()) {
         return true;
      }
      if (this.includeBottomBar.g()) {
         return true;
      }
      return false;
   }

   @Override
   public void h() {
      synchronized (this) {
         this.mDirtyFlags = 4L;
      }
      this.includeTitle.h();
      this.includeBottomBar.h();
      this.n();
   }
}
