/*
 * Binds a tab bar layout with back and menu buttons, song and lyrics tabs and a line view, and no
 * data variables. mapBindings fills six slots, the bar itself at 0 and the five id-mapped views at
 * 1 to 5. The private constructor reorders them into the superclass's parameters, tags the root
 * with this binding and schedules the first rebind, which only clears a dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solsazo.tygsmusic.R;

public class PlayerTabsBinding extends PlayerTabsBaseBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ib_back, 1);
    sViewsWithIds.put(R.id.tv_tab_song, 2);
    sViewsWithIds.put(R.id.view_line, 3);
    sViewsWithIds.put(R.id.tv_tab_lyrics, 4);
    // The menu view takes the last slot, 5, though the superclass receives it second.
    sViewsWithIds.put(R.id.iv_menu, 5);
  }

  public PlayerTabsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }
  private PlayerTabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Order follows the superclass parameters: slots 1 then 5 for the two buttons, 2 then 4 for
    // the tabs, 3 for the line and 0, the root, for the bar.
    super(bindingComponent, root, 0
        , (ImageButton) bindings[1]
        , (ImageButton) bindings[5]
        , (TextView) bindings[2]
        , (TextView) bindings[4]
        , (View) bindings[3]
        , (LinearLayout) bindings[0]
        );
    this.tabBar.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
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
