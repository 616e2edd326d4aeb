/*
 * Concrete binding over ContainerBase for a layout with a LinearLayout root and three id'd text
 * views, with no binding expressions. The constructor maps the views, passes them up, clears the
 * tag of container, registers the binding on the root and invalidates. The binding pass that
 * follows, like any later one, only sets dirtyFlags back to 0.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solsazo.tygsmusic.R;

public class SectionHeaderBinding2 extends ContainerBase {

    /**
     * The three text view ids occupy slots 1 to 3 behind the root in slot 0, hence the size of 4.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_sub_title, 2);
        sViewsWithIds.put(R.id.tv_see_all, 3);
    }

    /**
     * Starts with all bits set until the constructor's invalidateAll() call sets 0x1.
     */
    public long dirtyFlags = -1;

    public SectionHeaderBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4,
                null, sViewsWithIds));
    }
    private SectionHeaderBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes tv_see_all, tv_sub_title and tv_title in reverse slot order, then the root
        // LinearLayout and a fixed 1 for the base class's final parameter.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.LinearLayout) bindings[0]
            , 1);
        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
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
