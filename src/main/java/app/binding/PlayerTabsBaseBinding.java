/*
 * Holds the six views of a player tab bar (two image buttons, two tab texts, a line view and the
 * bar that contains them) for a subclass to fill in. The constructor only stores what it is given.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PlayerTabsBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageButton menuButton;

  @NonNull
  public final TextView songTab;

  @NonNull
  public final TextView lyricsTab;

  @NonNull
  public final View tabLine;

  @NonNull
  public final LinearLayout tabBar;

  /**
   * Parameter order, not the layout's id order, decides which view lands in which field.
   */
  public PlayerTabsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, ImageButton menuButton, TextView songTab, TextView lyricsTab,
      View tabLine, LinearLayout tabBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.menuButton = menuButton;
    this.songTab = songTab;
    this.lyricsTab = lyricsTab;
    this.tabLine = tabLine;
    this.tabBar = tabBar;
  }
}
