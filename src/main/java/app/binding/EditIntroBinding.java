/*
 * Concrete binding for the intro-editing layout. Its static id table tells mapBindings which array
 * slot each view with an id lands in, and the private constructor casts those slots into the base
 * class fields. The layout has no variables, so after construction the only state is dirtyFlags,
 * which invalidateAll() sets and executeBindings() clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solsazo.tygsmusic.R;
import com.solsazo.tygsmusic.ui.custom.StatusTextView;

public class EditIntroBinding extends EditIntroBaseBinding{

    /**
     * Maps view ids to binding-array slots. Slot 0 is the root, so the ids start at 1, and each
     * number must stay below the array size 6 passed to mapBindings.
     */
    public static final SparseIntArray SPARSE_ID_MAP = new SparseIntArray();

    static {
        SPARSE_ID_MAP.put(R.id.ll_title, 1);
        SPARSE_ID_MAP.put(R.id.ib_back, 2);
        SPARSE_ID_MAP.put(R.id.tv_title, 3);
        SPARSE_ID_MAP.put(R.id.tv_done, 4);
        SPARSE_ID_MAP.put(R.id.et_intro, 5);
    }

    public long dirtyFlags = 0xffffffffffffffffL;


    public EditIntroBinding(DataBindingComponent bindingComponent, View root) {
        // Walks the view tree once into a 6-slot array and hands it to the private constructor,
        // which needs the array for several casts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, SPARSE_ID_MAP));
    }

    private EditIntroBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers come from SPARSE_ID_MAP. For example, R.id.et_intro maps to 5 and becomes
        // introEditParam, and R.id.tv_done maps to 4 and becomes doneButtonParam.
        super(bindingComponent, root, 0
            , (EditText) bindings[5]
            , (ImageButton) bindings[2]
            , (LinearLayout) bindings[1]
            , (StatusTextView) bindings[4]
            , (TextView) bindings[3]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        // Registers this object on the root under R.id.dataBinding, where
        // DataBindingUtil.getBinding looks it up.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Clears the dirty flags; this layout has no bound values.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    /*
     * Returns whether any bindings are dirty.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
