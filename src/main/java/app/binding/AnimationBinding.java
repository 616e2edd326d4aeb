/*
 * Binds a layout whose root frame holds one animation view and has no data variables, so a rebind
 * only tracks a dirty flag. The public constructor has mapBindings fill a two-slot array. The
 * private one puts slot 1 in the superclass's contentView and slot 0 in container2, tags the root
 * with this binding and calls invalidateAll to schedule the first rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.solsazo.tygsmusic.R;

public class AnimationBinding extends AnimationBaseBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 1 of the array that mapBindings fills; slot 0 is the root.
    sViewsWithIds.put(R.id.animation_view, 1);
  }

  @NonNull
  public final FrameLayout container2;

  public AnimationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }
  private AnimationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The trailing 0 picks the superclass constructor that takes a LottieAnimationView rather than
    // a scroll container.
    super(bindingComponent, root, 0
        , (LottieAnimationView) bindings[1]
        , 0
        );
    this.container2 = (FrameLayout) bindings[0];
    this.container2.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Runs after the field initializer, so mDirtyFlags drops from all ones to 0x1 and a rebind is
    // requested.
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
      // There is nothing to apply, so clearing the flag is the whole rebind, and
      // hasPendingBindings then returns false.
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
