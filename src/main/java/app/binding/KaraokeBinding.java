/*
 * Binds the karaoke screen, a layout that embeds five included layouts, and keeps them in step
 * with the outer binding. The constructor maps thirteen slots, registers each included binding as
 * contained, and then invalidateAll, executeBindings and hasPendingBindings each fan out to all
 * five includes. Invalidation marks them dirty, and executing clears the outer flag and then runs
 * their pending bindings. The pending check succeeds as soon as the outer flag or any include
 * reports work. The outer binding binds no variables of its own.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solsazo.tygsmusic.R;
import com.solsazo.tygsmusic.ui.custom.HorizontalRecyclerView;
import com.solsazo.tygsmusic.ui.custom.MarqueeTextView;

public class KaraokeBinding extends KaraokeActivityBinding {
   public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(13);
   public static final SparseIntArray sViewsWithIds;
   public long mDirtyFlags = -1L;
   public final FrameLayout mboundView1;

   static {
      // The root view in slot 0 hosts the player control, model choose and sing includes at slots
      // 2, 5 and 6. The FrameLayout in slot 1 hosts tips and anim at slots 3 and 4. Each layout
      // name lines up by position with its slot and layout resource, and the size of 13 matches
      // the slot count passed to mapBindings.
      sIncludes.setIncludes(0, new String[]{"include_karaoke_player_control", "include_karaoke_model_choose", "include_karaoke_sing"}, new int[]{2, 5, 6}, new int[]{R.layout.include_karaoke_player_control, R.layout.include_karaoke_model_choose, R.layout.include_karaoke_sing});
      sIncludes.setIncludes(1, new String[]{"include_karaoke_tips", "include_karaoke_anim"}, new int[]{3, 4}, new int[]{R.layout.include_karaoke_tips, R.layout.include_karaoke_anim});
      sViewsWithIds = new SparseIntArray();
      // Plain views with ids take the remaining slots, 7 to 12, after the two containers and the
      // five includes.
      sViewsWithIds.put(R.id.view_root, 7);
      sViewsWithIds.put(R.id.ib_back, 8);
      sViewsWithIds.put(R.id.tv_title, 9);
      sViewsWithIds.put(R.id.iv_faq, 10);
      sViewsWithIds.put(R.id.fl_ytb_container, 11);
      sViewsWithIds.put(R.id.rv_record_list, 12);
   }

   public KaraokeBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
   }

   private KaraokeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Per the include table, slot 4 is include_karaoke_anim, 5 is model choose, 2 is player
      // control, 6 is sing and 3 is tips.
      super(bindingComponent, root, 5, (FrameLayout) bindings[11], (ImageButton) bindings[8], (ImageView) bindings[10], (KaraokeBaseBinding) bindings[4], (AbstractTipBinding) bindings[5], (PlayControlsBinding) bindings[2], (BottomActionBarBinding) bindings[6], (ContainerBaseBinding) bindings[3], (HorizontalRecyclerView) bindings[12], (MarqueeTextView) bindings[9], (LinearLayout) bindings[7]);
      // mark each included binding as contained in this one
      ViewDataBinding included = this.includeAnim;
      if (included != null) {
         setContainedBinding(included);
      }

      included = this.includeModelChoose;
      if (included != null) {
         setContainedBinding(included);
      }

      included = this.includePlayerControl;
      if (included != null) {
         setContainedBinding(included);
      }

      included = this.includeSing;
      if (included != null) {
         setContainedBinding(included);
      }

      included = this.includeTips;
      if (included != null) {
         setContainedBinding(included);
      }

      ((LinearLayout) bindings[0]).setTag(null);
      // Kept as a field because slot 1 is the FrameLayout that holds the tips and anim includes.
      this.mboundView1 = (FrameLayout) bindings[1];
      this.mboundView1.setTag(null);
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   protected void executeBindings() {
      synchronized (this) {
         this.mDirtyFlags = 0L;
      }
      // Each include runs its own pending bindings here, in this fixed order, after the outer flag
      // has been cleared.
      executeBindingsOn(this.includePlayerControl);
      executeBindingsOn(this.includeTips);
      executeBindingsOn(this.includeAnim);
      executeBindingsOn(this.includeModelChoose);
      executeBindingsOn(this.includeSing);
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
      }
      if (this.includePlayerControl.hasPendingBindings()) {
         return true;
      }
      if (this.includeTips.hasPendingBindings()) {
         return true;
      }
      if (this.includeAnim.hasPendingBindings()) {
         return true;
      }
      if (this.includeModelChoose.hasPendingBindings()) {
         return true;
      }
      if (this.includeSing.hasPendingBindings()) {
         return true;
      }
      return false;
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         // Only bit 5 (value 32) is set. Any nonzero value makes hasPendingBindings return true
         // until executeBindings clears it.
         this.mDirtyFlags = 32L;
      }
      this.includePlayerControl.invalidateAll();
      this.includeTips.invalidateAll();
      this.includeAnim.invalidateAll();
      this.includeModelChoose.invalidateAll();
      this.includeSing.invalidateAll();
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
