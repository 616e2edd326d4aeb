package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.solsazo.tygsmusic.R;

public class EmptySongBinding2 extends LinearBaseBinding {

    public static final SparseIntArray viewsWithIds;

    public long dirtyFlags;

    public EmptySongBinding2(androidx.databinding.c_2 bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.k(bindingComponent, view, 2, null, viewsWithIds));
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

    private EmptySongBinding2(androidx.databinding.c_2 bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (LinearLayout) bindings[1], 5);
        this.dirtyFlags = -1L;
        ((NestedScrollView) bindings[0]).setTag(null);
        view.setTag(R.id_2.dataBinding, this);
        h();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id_2.empty_no_song, 1);
    }
}
