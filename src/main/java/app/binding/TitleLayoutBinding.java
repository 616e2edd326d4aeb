/*
 * Binds a LinearLayout root that includes the common title layout and declares no variables of its
 * own. Its passes, pending checks and invalidation all forward to the included title binding, so
 * the title rebinds together with this one.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.solsazo.tygsmusic.R;

public class TitleLayoutBinding extends TitleIncludeBindingBase {
    public long dirtyFlags;
    /**
     * Slot 0, the root, includes include_common_title as slot 1 of the two-slot array.
     */
    public static final ViewDataBinding.IncludedLayouts includes;

    public TitleLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, includes, null));
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // The only work in a pass is running the included title's pending bindings.
        executeBindingsOn(this.includedTitle);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return this.includedTitle.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.includedTitle.invalidateAll();
        requestRebind();
    }

    private TitleLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // One local field slot is passed to ViewDataBinding, and slot 1 arrives as the included
        // title binding.
        super(bindingComponent, view, 1, (BackHeaderBase) bindings[1]);
        this.dirtyFlags = -1L;
        ViewDataBinding viewDataBinding = this.includedTitle;
        if (viewDataBinding != null) {
            // Registering the include makes this binding its container, so the title's rebinds go
            // through this one.
            setContainedBinding(viewDataBinding);
        }
        ((LinearLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        ViewDataBinding.IncludedLayouts layouts = new ViewDataBinding.IncludedLayouts(2);
        includes = layouts;
        layouts.setIncludes(0, new String[]{"include_common_title"}, new int[]{1}, new int[]{R.layout.include_common_title});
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
