/*
 * Concrete binding over LinearBaseBinding for a layout whose root is a NestedScrollView holding
 * one id'd linear layout. Construction maps the views, passes that layout up, clears the root tag,
 * registers the binding on the root and marks it dirty. With no expressions to evaluate, each
 * later binding pass only resets dirtyFlags to 0.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solsazo.tygsmusic.R;

public class EmptyNoSongBinding2 extends LinearBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.empty_no_song, 1);
    }

    /**
     * Starts with all bits set. The constructor's invalidateAll() call replaces that with 0x1.
     */
    public long dirtyFlags = -1;

    public EmptyNoSongBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2,
                null, sViewsWithIds));
    }
    private EmptyNoSongBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The LinearLayout in slot 1 is the empty_no_song view; the trailing 2 goes to
        // LinearBaseBinding unchanged.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[1]
            , 2);
        ((NestedScrollView) bindings[0]).setTag(null);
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
