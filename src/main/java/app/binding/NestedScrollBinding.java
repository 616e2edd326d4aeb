package app.binding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.solsazo.tygsmusic.R;

public class NestedScrollBinding extends AnimationBaseBinding {

    public long dirtyFlags;

    public NestedScrollBinding(androidx.databinding.c_2 bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.k(bindingComponent, view, 1, null, null));
    }

    @Override // androidx.databinding.ViewDataBinding
    public void c() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean g() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void h() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        n();
    }

    private NestedScrollBinding(androidx.databinding.c_2 bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (NestedScrollView) bindings[0]);
        this.dirtyFlags = -1L;
        ((NestedScrollView) this.container).setTag(null);
        view.setTag(R.id_2.dataBinding, this);
        h();
    }
}
