/*
 * Concrete binding for a search layout with a LinearLayout root and five id'd views, with no
 * binding expressions. The constructor maps the views by id, hands them to SearchBinding2, clears
 * the root tag, registers the binding on the root and calls invalidateAll, which sets dirtyFlags
 * to 0x1 and requests a rebind. executeBindings only resets the flags, and hasPendingBindings
 * reads them under the same lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solsazo.tygsmusic.R;

public class SearchActivityBinding extends SearchBinding2 {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Five ids take slots 1 to 5 behind the root in slot 0, so mapBindings gets a size of 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_title, 1);
        sViewsWithIds.put(R.id.ib_back, 2);
        sViewsWithIds.put(R.id.et_search, 3);
        sViewsWithIds.put(R.id.iv_cancel_input, 4);
        sViewsWithIds.put(R.id.rv_list, 5);
    }

    /**
     * Starts with all bits set until the constructor's invalidateAll() call sets 0x1.
     */
    public long dirtyFlags = -1;

    public SearchActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6,
                null, sViewsWithIds));
    }
    private SearchActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[3] (et_search) becomes input, bindings[2] (ib_back) backButton, bindings[4]
        // (iv_cancel_input) clearButton, bindings[1] (ll_title) titleBar and bindings[5] (rv_list)
        // list.
        super(bindingComponent, root, 0
                , (android.widget.EditText) bindings[3]
                , (android.widget.ImageButton) bindings[2]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.LinearLayout) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        ((LinearLayout) bindings[0]).setTag(null);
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
