/*
 * Concrete binding for the main screen layout. A static table gives each view with an id a slot in
 * a 12-entry array filled by mapBindings. The private constructor casts those slots into
 * MainBaseBinding's parameters: four BottomChildView items, the frame and linear containers, the
 * bottom navigation, two fragment containers and the pager. The layout has no variables, so
 * rebinding only clears dirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.solsazo.tygsmusic.R;
import com.solsazo.tygsmusic.ui.custom.BottomChildView;
import com.solsazo.tygsmusic.ui.custom.BottomNavigationView;
import com.solsazo.tygsmusic.ui.custom.NoScrollViewPager;

public class MainActivityBinding extends MainBaseBinding{

    /**
     * Slot numbers run from 1 to 11 and must stay below the size 12 given to mapBindings; slot 0
     * is the root ConstraintLayout.
     */
    public static final SparseIntArray SPARSE_ID_MAP = new SparseIntArray();

    static {
        SPARSE_ID_MAP.put(R.id.vp_main, 1);
        SPARSE_ID_MAP.put(R.id.nav_main_fragment, 2);
        SPARSE_ID_MAP.put(R.id.play_detail_fragment, 3);
        SPARSE_ID_MAP.put(R.id.fl_nav_container, 4);
        SPARSE_ID_MAP.put(R.id.ll_nav_container, 5);
        SPARSE_ID_MAP.put(R.id.nav_layout, 6);
        SPARSE_ID_MAP.put(R.id.bc_1, 7);
        SPARSE_ID_MAP.put(R.id.bc_2, 8);
        SPARSE_ID_MAP.put(R.id.bc_3, 9);
        // bc_5 takes slot 10, right after bc_3's 9; slots follow this table, not the digits in the
        // id names.
        SPARSE_ID_MAP.put(R.id.bc_5, 10);
        SPARSE_ID_MAP.put(R.id.fl_ytb_pip_container, 11);
    }

    public long dirtyFlags = 0xffffffffffffffffL;


    public MainActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, SPARSE_ID_MAP));
    }

    private MainActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the MainBaseBinding constructor. For example, slot 4
        // (fl_nav_container) becomes webContainerParam, slot 11 (fl_ytb_pip_container) becomes
        // ytbContainerParam and slot 5 (ll_nav_container) becomes navContainerParam.
        super(bindingComponent, root, 0
            , (BottomChildView) bindings[7]
            , (BottomChildView) bindings[8]
            , (BottomChildView) bindings[9]
            , (BottomChildView) bindings[10]
            , (FrameLayout) bindings[4]
            , (FrameLayout) bindings[11]
            , (LinearLayout) bindings[5]
            , (BottomNavigationView) bindings[6]
            , (FragmentContainerView) bindings[2]
            , (FragmentContainerView) bindings[3]
            , (NoScrollViewPager) bindings[1]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Replaces the all-ones start value with 0x1 and schedules the first rebind.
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
