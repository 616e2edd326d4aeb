package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solsazo.tygsmusic.R;

public class EditCommentDialogBinding extends EditCommentBinding {

    /**
     * Slot numbers per view id. Slot 0 is the root ConstraintLayout and is not listed, and the
     * casts below rely on these numbers.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.ViewId.tv_cancel, 1);
        sViewsWithIds.put(R.ViewId.tv_title, 2);
        sViewsWithIds.put(R.ViewId.tv_done, 3);
        sViewsWithIds.put(R.ViewId.et_comment, 4);
    }

    /**
     * Starts with all bits set until the constructor's h() call sets 0x1.
     */
    public long dirtyFlags = -1;

    public EditCommentDialogBinding(DataBindingComponent bindingComponent, View root) {
        // A size of 5 covers slots 0 to 4. Index 4 is the highest listed.
        this(bindingComponent, root, ViewDataBinding.k(bindingComponent, root, 5,
                null, sViewsWithIds));
    }
    private EditCommentDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.EditText) bindings[4]
                , (android.widget.TextView) bindings[1]
                , (com.solsazo.tygsmusic.ui.custom.StatusTextView) bindings[3]
                , (android.widget.TextView) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view under the dataBinding key, so it can be fetched
        // from the view later.
        root.setTag(R.ViewId.dataBinding, this);
        h();
    }

    @Override
    public void c() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean g() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void h() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        n();
    }

}
