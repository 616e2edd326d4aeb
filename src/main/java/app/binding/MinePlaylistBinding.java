package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solsazo.tygsmusic.R;

/**
 * Root LinearLayout with two included layouts and no id-only views, hence the null id map.
 */
public class MinePlaylistBinding extends MinePlaylistBaseBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    // Both includes sit under slot 0, and their bindings fill slots 1 and 2 in the order listed.
    sIncludes.setIncludes(0, 
            new String[] {"empty_playlist_self", "item_mine_playlist_no_binding"},
            new int[] {1, 2},
            new int[] {R.layout.empty_playlist_self,
                R.layout.item_mine_playlist_no_binding});
  }

  public MinePlaylistBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, null));
  }
  private MinePlaylistBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two local fields, one per include, take dirty bits 0 and 1, which is why the full-rebind bit
    // below is 0x4.
    super(bindingComponent, root, 2
        , (ContainerBaseBinding) bindings[1]
        , (PlaylistEntryBaseBinding) bindings[2]
        );
    setContainedBinding(this.header);
    setContainedBinding(this.item);
    ((LinearLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    header.invalidateAll();
    item.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in either include counts, so a caller flushing this binding also flushes header
    // and item.
    if (header.hasPendingBindings()) {
        return true;
    }
    if (item.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(header);
    executeBindingsOn(item);
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;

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
