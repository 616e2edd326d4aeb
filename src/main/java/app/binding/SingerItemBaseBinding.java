/*
 * Holds the views of a singer row (a name, a song count and the root layout) together with the
 * singer to show. setSinger is left for a subclass to implement.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solsazo.tygsmusic.logic.bean.SingerInfo;

public abstract class SingerItemBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView name;

  @NonNull
  public final TextView songCount;

  @NonNull
  public final LinearLayout root;

  /**
   * A public field; assigning it touches no dirty flag.
   */
  public SingerInfo mSinger;

  public SingerItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView name, TextView songCount, LinearLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
    this.songCount = songCount;
    this.root = root;
  }

  public abstract void setSinger(@Nullable SingerInfo SingerInfo);
}
