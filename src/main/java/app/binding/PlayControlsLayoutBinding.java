package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solsazo.tygsmusic.R;

public class PlayControlsLayoutBinding extends PlayControlsBinding {

    /**
     * Slot numbers per view id. Slot 0 is the root LinearLayout and is not listed, and the casts
     * below rely on these numbers.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.ViewId.iv_play_last, 1);
        sViewsWithIds.put(R.ViewId.iv_play, 2);
        sViewsWithIds.put(R.ViewId.iv_play_next, 3);
    }

    /**
     * Starts with all bits set until the constructor's h() call sets 0x1.
     */
    public long dirtyFlags = -1;

    public PlayControlsLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // A size of 4 covers slots 0 to 3.
        this(bindingComponent, root, ViewDataBinding.k(bindingComponent, root, 4,
                null, sViewsWithIds));
    }
    private PlayControlsLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[3]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view under the dataBinding key.
        root.setTag(R.ViewId.dataBinding, this);
        h();
    }

    @Override
    public void c() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean g() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void h() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        n();
    }

}
