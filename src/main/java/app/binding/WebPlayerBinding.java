/*
 * Concrete binding for the web-player layout, which has one nested title binding. mapBindings
 * turns the include named in INCLUDES into a child binding in slot 1 and puts the loading bar and
 * the two containers in slots 2 to 4. The constructor links the child so that its rebind requests
 * go through this parent. invalidateAll(), executeBindings() and hasPendingBindings() each also
 * act on that child.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solsazo.tygsmusic.R;

public class WebPlayerBinding extends WebPlayerBaseBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray SPARSE_ID_MAP;

    static {
        // The size 5 matches the binding array, and the title include hangs off the root in slot
        // 0.
        INCLUDES = new ViewDataBinding.IncludedLayouts(5);
        INCLUDES.setIncludes(0,
                        new String[] {"include_common_title"},
                        new int[] {1},
                        new int[] {R.layout.include_common_title});
        SPARSE_ID_MAP = new SparseIntArray();
        SPARSE_ID_MAP.put(R.id.pb_loading, 2);
        SPARSE_ID_MAP.put(R.id.fl_web_container, 3);
        SPARSE_ID_MAP.put(R.id.fl_ytb_container, 4);
    }

    public long dirtyFlags = 0xffffffffffffffffL;


    public WebPlayerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, SPARSE_ID_MAP));
    }

    private WebPlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count passed to ViewDataBinding and equals the number of
        // includes here. Slot 3 becomes webContainerParam and slot 4 becomes ytbContainerParam.
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[3]
            , (FrameLayout) bindings[4]
            , (BackHeaderBase) bindings[1]
            , (ProgressBar) bindings[2]
        );
        // the included title layout points back to this binding
        if (this.titleInclude != null) {
            setContainedBinding(this.titleInclude);
        }
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Clears the dirty flags and executes the pending bindings of the included title.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
        // The title's bindings run after this binding's own flags are cleared.
        executeBindingsOn(titleInclude);
    }
    /*
     * Returns whether this binding or the included title has dirty bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's own flags are zero.
        if (titleInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        // Resetting the include here lets one call mark both levels dirty before the rebind is
        // scheduled.
        titleInclude.invalidateAll();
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
