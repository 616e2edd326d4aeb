package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solsazo.tygsmusic.R;
import com.solsazo.tygsmusic.ui.custom.HorizontalRecyclerView;

/**
 * This binding wraps only the horizontal list and holds no variables, so a single dirty bit is all
 * it needs.
 */
public class HorizontalListBinding3 extends AbstractHorizontalBinding {

    /**
     * Starts with all bits set. The constructor's h() call then sets it to 0x1, and g() stays true
     * until c() clears it.
     */
    public long dirtyFlags = -1;

    public HorizontalListBinding3(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0, (HorizontalRecyclerView) ViewDataBinding.k(bindingComponent, root, 1, null, null)[0]);
        this.horizontalList.setTag(null);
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
