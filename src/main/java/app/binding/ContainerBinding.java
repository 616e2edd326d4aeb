package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solsazo.tygsmusic.R;

public class ContainerBinding extends ContainerBaseBinding2 {

    public long dirtyFlags = 0xffffffffffffffffL;


    public ContainerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0
            , (LinearLayout) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]
        );
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        h();
    }

    /**
     * Clears the dirty flags; this layout has no bound values.
     */
    @Override
    public void c() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    /*
     * Returns whether any bindings are dirty.
     */
    @Override
    public boolean g() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void h() {
        synchronized (this) {
            // Any nonzero value counts as dirty; c() only clears it.
            dirtyFlags = 0x1L;
        }
        n();
    }
}
