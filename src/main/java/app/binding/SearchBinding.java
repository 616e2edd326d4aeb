/*
 * Binds the search screen and embeds an included layout_search_ytb_default layout as a child
 * binding. The constructor maps eight slots and registers the child with setContainedBinding. Each
 * lifecycle call then forwards to the child: executeBindings runs the child's pending work,
 * hasPendingBindings includes the child's state, and invalidateAll invalidates the child too.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.classic.common.MultipleStatusView;
import com.solsazo.tygsmusic.R;

public class SearchBinding extends SearchListBaseBinding {
    /**
     * Sized 8 to match the bindings array; it records which slot holds an included layout.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(8);
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long mDirtyFlags = -1L;
    static {
        // Inside the view at slot 1, the include named layout_search_ytb_default is placed in slot
        // 2 and inflated from that layout resource, so mapBindings puts a child binding there
        // rather than a View.
        includes.setIncludes(1, new String[] {"layout_search_ytb_default"}, new int[] {2}, new int[] {R.layout.layout_search_ytb_default});
        viewIdMap.put(R.id.ll_title, 3);
        viewIdMap.put(R.id.iv_search_icon, 4);
        viewIdMap.put(R.id.et_search, 5);
        viewIdMap.put(R.id.iv_cancel_input, 6);
        viewIdMap.put(R.id.rv_result, 7);
    }

    public SearchBinding(DataBindingComponent bindingComponent, View root) {
        // Passing includes here is what lets slot 2 be cast to SearchLayoutBaseBinding below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewIdMap));
    }

    private SearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 5, 6 and 4 give the input, cancel icon and search icon; 2 is the child binding, 3
        // the title row, 1 the status view and 7 the result list.
        super(bindingComponent, root, 1,
                (EditText) bindings[5],
                (ImageView) bindings[6],
                (ImageView) bindings[4],
                (SearchLayoutBaseBinding) bindings[2],
                (LinearLayout) bindings[3],
                (MultipleStatusView) bindings[1],
                (RecyclerView) bindings[7]);
        // Registers the included binding as nested inside this one, so it follows this binding
        // rather than standing alone.
        setContainedBinding(header);
        ((LinearLayout) bindings[0]).setTag(null);
        // statusView is slot 1, the same view that contains the include.
        statusView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Runs after the child is registered, because it also invalidates the child.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The parent has no views of its own to update, so clearing its flags is all it does
            // before handing off to the child.
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings in the same pass.
        executeBindingsOn(header);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) { return true; }
        }
        // A pending child keeps the whole binding pending, so a pass on the parent still reaches
        // the header.
        if (header.hasPendingBindings()) { return true; }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The child is invalidated before the rebind is requested, so the one scheduled pass
            // covers both.
            mDirtyFlags = 0x2L;
        }
        header.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id without storing a value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
