/*
 * Abstract base for the play-detail screen binding. It holds two frame layouts, the view pager and
 * two included bindings, one for the title tabs and one for the bottom bar. PlayDetailBinding in
 * this code supplies these from mapped slots and drives the two includes.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.solsazo.tygsmusic.ui.custom.NoScrollViewPager;

public abstract class PlayDetailBaseBinding extends ViewDataBinding {
   public final FrameLayout flLayout;
   public final FrameLayout flPlayContainer;
   public final PlayBarBinding includeBottomBar;
   public final PlayerTabsBaseBinding includeTitle;
   public final NoScrollViewPager vpLayout;

   public PlayDetailBaseBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout flPlayContainer, PlayBarBinding includeBottomBar, PlayerTabsBaseBinding includeTitle, FrameLayout flLayout, NoScrollViewPager vpLayout) {
      super(bindingComponent, root, localFieldCount);
      this.flPlayContainer = flPlayContainer;
      this.includeBottomBar = includeBottomBar;
      this.includeTitle = includeTitle;
      this.flLayout = flLayout;
      this.vpLayout = vpLayout;
   }
}
