/*
 * Binds a search screen whose root NestedScrollView holds a hot-search section and a
 * search-history section, each a LinearLayout with a RecyclerView, plus a delete-history TextView.
 * mapBindings fills six slots from sViewsWithIds with the root at slot 0. The constructor passes
 * them to SearchLayoutBaseBinding, clears the root's layout tag, registers itself on the root and
 * invalidates. No expressions are bound, so executeBindings only resets the dirty flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solsazo.tygsmusic.R;

public class SearchHistoryBinding2 extends SearchLayoutBaseBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_hot, 1);
        sViewsWithIds.put(R.id.rv_hot, 2);
        sViewsWithIds.put(R.id.ll_search_history, 3);
        sViewsWithIds.put(R.id.tv_delete_history, 4);
        sViewsWithIds.put(R.id.rv_search_history, 5);
    }

    public long mDirtyFlags = -1L;

    public SearchHistoryBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private SearchHistoryBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the base constructor's parameters, not slot numbers: 1 llHot, 3
        // llSearchHistory, 2 rvHot, 5 rvSearchHistory, 4 tvDeleteHistory, 0 scrollView.
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[1],
                (LinearLayout) bindings[3],
                (RecyclerView) bindings[2],
                (RecyclerView) bindings[5],
                (TextView) bindings[4],
                (NestedScrollView) bindings[0]);
        // scrollView is slot 0, the root, so this clears the root's layout tag.
        scrollView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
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
