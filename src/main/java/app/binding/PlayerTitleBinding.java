/*
 * Binds a title row inside a constraint layout, with a marquee title, a subtitle, fullscreen and
 * like icons, and no data variables. mapBindings fills five slots, the root at 0 and the four
 * id-mapped views at 1 to 4. The private constructor passes them to the superclass in its own
 * order, clears the root's tag, registers this binding on the root and schedules a rebind that
 * only clears a dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solsazo.tygsmusic.R;
import com.solsazo.tygsmusic.ui.custom.MarqueeTextView;

public class PlayerTitleBinding extends MarqueeItemBaseBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_title, 1);
    sViewsWithIds.put(R.id.tv_sub_title, 2);
    sViewsWithIds.put(R.id.iv_fullscreen, 3);
    sViewsWithIds.put(R.id.iv_like, 4);
  }

  public PlayerTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }
  private PlayerTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots go in as 3, 4, 2, 1: the fullscreen and like icons first, then the subtitle, then the
    // title as a MarqueeTextView.
    super(bindingComponent, root, 0
        , (ImageView) bindings[3]
        , (ImageView) bindings[4]
        , (TextView) bindings[2]
        , (MarqueeTextView) bindings[1]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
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
      // With nothing to apply, hasPendingBindings turns false here.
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
