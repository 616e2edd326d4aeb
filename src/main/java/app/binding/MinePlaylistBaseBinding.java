/*
 * Holds two child bindings, a header and a playlist item, rather than views, which a subclass
 * passes in. MinePlaylistBinding, for one, forwards its invalidate and execute calls to both.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class MinePlaylistBaseBinding extends ViewDataBinding {
  @NonNull
  public final ContainerBaseBinding2 header;

  @NonNull
  public final PlaylistItemBaseBinding2 item;

  public MinePlaylistBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContainerBaseBinding2 header, PlaylistItemBaseBinding2 item) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.item = item;
  }
}
