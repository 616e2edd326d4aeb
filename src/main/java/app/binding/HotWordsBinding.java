/*
 * Binds a frame layout that holds one hot-words text view and has no data variables. mapBindings
 * fills two slots, the frame at 0 and the text at 1. The text goes to the superclass, the frame is
 * kept as container, and after tagging the root, invalidateAll schedules a rebind that only clears
 * the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solsazo.tygsmusic.R;

public class HotWordsBinding extends TitleBaseBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_hot_words, 1);
  }

  @NonNull
  public final FrameLayout container;

  public HotWordsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }
  private HotWordsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The trailing 0 is a superclass argument; SingleTextBinding passes 1 for the same parameter.
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , 0
        );
    this.container = (FrameLayout) bindings[0];
    // Clears the frame's tag once mapBindings has found it.
    this.container.setTag(null);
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
