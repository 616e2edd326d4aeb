/*
 * Concrete binding for the list-screen layout. A static table maps five view ids to binding slots,
 * the public constructor has mapBindings fill a six-slot array from the root, and the private one
 * casts each slot into the base fields. It then tags the root with itself and calls invalidateAll,
 * so hasPendingBindings stays true until the first executeBindings clears the flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solsazo.tygsmusic.R;

public class ListScreenBinding extends ListScreenBase  {

    /**
     * Slot 0 is left for the root layout, so the ids take slots 1 to 5 and mapBindings is called
     * with a count of 6.
     */
    public static final SparseIntArray sViewsWithIds;
    static 
    {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_title, 1);
        sViewsWithIds.put(R.id.ib_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.ll_search, 4);
        sViewsWithIds.put(R.id.rv_list, 5);
    }
    

    
    
    
    
    
    
    public ListScreenBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ListScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast by position: slot 2 (ib_back) becomes backButton and slot 1 (ll_title)
        // becomes titleLayout. A wrong index gives a ClassCastException or binds the wrong view.
        super(bindingComponent, root, 0, (ImageButton) bindings[2], (LinearLayout) bindings[4], (LinearLayout) bindings[1], (RecyclerView) bindings[5], (TextView) bindings[3])
                ;
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    public long dirtyFlags = -1;
    @Override
    public void executeBindings() {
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
