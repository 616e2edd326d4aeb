/*
 * Concrete binding for a layout that wraps a LottieAnimationView in a FrameLayout root. The public
 * constructor maps the root, plus the one id in the table, into a two-slot array. The private one
 * passes the animation view and the literal 1 to AnimationBaseBinding and keeps the root frame as
 * animationContainer. Nothing is bound, so the flag methods only record whether a binding pass is
 * pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.solsazo.tygsmusic.R;

public class LottieAnimationBinding extends AnimationBaseBinding  {

    public static final SparseIntArray sViewsWithIds;
    static 
    {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.animation_view, 1);
    }
    

    /**
     * Holds slot 0 of the mapped array, the layout's root, because the base constructor receives
     * only the animation view.
     */
    public final @androidx.annotation.NonNull FrameLayout animationContainer;
    
    public LottieAnimationBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private LottieAnimationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LottieAnimationView) bindings[1], 1
        );
        this.animationContainer = (FrameLayout) bindings[0];
        // Clears the tag the layout put on the root, which mapBindings has already read by this
        // point.
        this.animationContainer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    public long dirtyFlags = -1;
    @Override
    public void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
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
