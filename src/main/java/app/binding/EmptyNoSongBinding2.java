package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solsazo.tygsmusic.R;

public class EmptyNoSongBinding2 extends LinearBaseBinding {

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root scroll view, so
     * listed slots start at 1.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.ViewId.empty_no_song, 1);
    }

    /**
     * Starts with all bits set. The constructor's h() call replaces that with 0x1.
     */
    public long dirtyFlags = -1;

    public EmptyNoSongBinding2(DataBindingComponent bindingComponent, View root) {
        // A size of 2 covers slots 0 and 1, both cast below.
        this(bindingComponent, root, ViewDataBinding.k(bindingComponent, root, 2,
                null, sViewsWithIds));
    }
    private EmptyNoSongBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[1]
            , 2);
        ((NestedScrollView) bindings[0]).setTag(null);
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
