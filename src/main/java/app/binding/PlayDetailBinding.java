/*
 * Binds the play-detail screen, whose root frame layout embeds a title include and a bottom-bar
 * include. The constructor maps five slots and registers both includes as contained.
 * invalidateAll, executeBindings and hasPendingBindings then cascade to the title include before
 * the bottom bar, since the outer layout binds no variables of its own.
 */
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
      // The root in slot 0 includes layout_play_detail_title at slot 1 and layout_play_bottom_bar
      // at slot 2. Slots 3 and 4 are the view pager and the container found by id below.
      sIncludes.setIncludes(0, new String[]{"layout_play_detail_title", "layout_play_bottom_bar"}, new int[]{1, 2}, new int[]{R.layout.layout_play_detail_title, R.layout.layout_play_bottom_bar});
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.vp_layout, 3);
      sViewsWithIds.put(R.id.fl_ytb_container, 4);
   }

   public PlayDetailBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
   }

   private PlayDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slot 0 is the root and becomes flLayout, which is why flLayout is the view whose tag gets
      // cleared below.
      super(bindingComponent, root, 2, (FrameLayout) bindings[4], (PlayBarBinding) bindings[2], (PlayerTabsBaseBinding) bindings[1], (FrameLayout) bindings[0], (NoScrollViewPager) bindings[3]);
      // mark each included binding as contained in this one
      ViewDataBinding included = this.includeBottomBar;
      if (included != null) {
         setContainedBinding(included);
      }

      included = this.includeTitle;
      if (included != null) {
         setContainedBinding(included);
      }

      this.flLayout.setTag(null);
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   protected void executeBindings() {
      synchronized (this) {
         this.mDirtyFlags = 0L;
      }
      executeBindingsOn(this.includeTitle);
      executeBindingsOn(this.includeBottomBar);
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
      }
      // Returns as soon as one source reports work, so the bottom bar is only asked when the title
      // has nothing pending.
      if (this.includeTitle.hasPendingBindings()) {
         return true;
      }
      if (this.includeBottomBar.hasPendingBindings()) {
         return true;
      }
      return false;
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         // Sets bit 2 (value 4) and also invalidates both includes, so each later has pending work
         // for executeBindingsOn to run.
         this.mDirtyFlags = 4L;
      }
      this.includeTitle.invalidateAll();
      this.includeBottomBar.invalidateAll();
      this.requestRebind();
   }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
