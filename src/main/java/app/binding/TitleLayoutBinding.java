package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.solsazo.tygsmusic.R;

public class TitleLayoutBinding extends TitleIncludeBindingBase {
    public long dirtyFlags;
    public static final ViewDataBinding.c_2 includes;

    public TitleLayoutBinding(androidx.databinding.c_2 bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.k(bindingComponent, view, 2, includes, null));
    }

    @Override // androidx.databinding.ViewDataBinding
    public void c() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        this.includedTitle.d();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean g() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return this.includedTitle.g();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void h() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.includedTitle.h();
        n();
    }

    private TitleLayoutBinding(androidx.databinding.c_2 bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 1, (BackHeaderBase) bindings[1]);
        this.dirtyFlags = -1L;
        ViewDataBinding viewDataBinding = this.includedTitle;
        if (viewDataBinding != null) {
            viewDataBinding.i = this;
        }
        ((LinearLayout) bindings[0]).setTag(null);
        view.setTag(R.id_2.dataBinding, this);
        h();
    }

    static {
        ViewDataBinding.c_2 layouts = new ViewDataBinding.c_2(2);
        includes = layouts;
        layouts.a(0, new String[]{"include_common_title"}, new int[]{1}, new int[]{R.layout.include_common_title});
    }
}
