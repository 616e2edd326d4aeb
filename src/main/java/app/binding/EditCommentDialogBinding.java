/*
 * Concrete binding for a layout with no binding expressions. It locates the views by id, hands
 * them to EditCommentBinding, registers itself on the root and afterwards only tracks whether a
 * rebind is pending. The public constructor runs mapBindings first, then the private one does the
 * field setup and calls invalidateAll. executeBindings has nothing to push to the views, so it
 * just clears dirtyFlags, and hasPendingBindings reports whether any bit is still set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solsazo.tygsmusic.R;

public class EditCommentDialogBinding extends EditCommentBinding {

    /**
     * Maps each view id to its slot in the bindings array; slot 0 holds the root, so the four ids
     * use slots 1 to 4 and mapBindings is asked for 5 slots.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_cancel, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_done, 3);
        sViewsWithIds.put(R.id.et_comment, 4);
    }

    /**
     * Starts with all bits set until the constructor's invalidateAll() call sets 0x1.
     */
    public long dirtyFlags = -1;

    public EditCommentDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5,
                null, sViewsWithIds));
    }
    private EditCommentDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is not argument order: bindings[4] (et_comment) becomes input, bindings[1]
        // (tv_cancel) becomes confirm and bindings[3] (tv_done) becomes status.
        super(bindingComponent, root, 0
                , (android.widget.EditText) bindings[4]
                , (android.widget.TextView) bindings[1]
                , (com.solsazo.tygsmusic.ui.custom.StatusTextView) bindings[3]
                , (android.widget.TextView) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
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
