package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solsazo.tygsmusic.R;

public class EmptyStateLayoutBinding extends EmptyStateBinding2 {

    /**
     * Slot numbers per view id. Slot 0 is the root scroll view and is not listed, and the casts
     * below rely on these numbers.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.ViewId.empty_no_song, 1);
        sViewsWithIds.put(R.ViewId.tv_empty_content, 2);
    }

    /**
     * Starts with all bits set until the constructor's h() call sets 0x1.
     */
    public long dirtyFlags = -1;

    public EmptyStateLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // A size of 3 covers slots 0 to 2.
        this(bindingComponent, root, ViewDataBinding.k(bindingComponent, root, 3,
                null, sViewsWithIds));
    }
    private EmptyStateLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.TextView) bindings[2]
            , 0);
        ((NestedScrollView) bindings[0]).setTag(null);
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
