/*
 * Concrete binding for the play-detail layout, which nests three child bindings. mapBindings turns
 * the included views listed in INCLUDES into child bindings in slots 1 to 3 and maps the
 * placeholder to slot 4. The private constructor links each child with setContainedBinding, so a
 * child's rebind request is routed through this parent. invalidateAll(), executeBindings() and
 * hasPendingBindings() each fan out to all three children.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solsazo.tygsmusic.R;

public class PlayDetailBinding2 extends PlayDetailBaseBinding2 {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray SPARSE_ID_MAP;

    static {
        // The size 5 matches the bindings array. setIncludes(0, ...) attaches the three includes
        // to the view in slot 0, the root, and gives their layout names, slots and layout
        // resources in matching order.
        INCLUDES = new ViewDataBinding.IncludedLayouts(5);
        INCLUDES.setIncludes(0,
                        new String[] {"layout_play_detail_info", "layout_music_countdown", "layout_play_detail_controller"},
                        new int[] {1, 2, 3},
                        new int[] {R.layout.layout_play_detail_info, R.layout.layout_music_countdown, R.layout.layout_play_detail_controller});
        SPARSE_ID_MAP = new SparseIntArray();
        // Only the placeholder needs an id mapping; the other slots come from the root and the
        // includes.
        SPARSE_ID_MAP.put(R.id.view_play_detail_placeholder, 4);
    }

    public long dirtyFlags = 0xffffffffffffffffL;


    public PlayDetailBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, SPARSE_ID_MAP));
    }

    private PlayDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument, 3, is the local field count passed to ViewDataBinding and here
        // equals the number of includes. Slot 0, the root, becomes infoLayout.
        super(bindingComponent, root, 3
            , (PlayControllerBaseBinding) bindings[3]
            , (TimeDialogBindingBase) bindings[2]
            , (LinearLayout) bindings[0]
            , (MarqueeItemBaseBinding) bindings[1]
            , (View) bindings[4]
        );
        // the included layouts point back to this binding
        if (this.controllerInclude != null) {
            setContainedBinding(this.controllerInclude);
        }
        if (this.countdownInclude != null) {
            setContainedBinding(this.countdownInclude);
        }
        // Clears the tag on the root that mapBindings read for slot 0.
        this.infoLayout.setTag(null);
        if (this.infoInclude != null) {
            setContainedBinding(this.infoInclude);
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Clears the dirty flags and executes the pending bindings of the included layouts.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
        // The children run after the parent's flags are cleared, in the order info, countdown,
        // controller.
        executeBindingsOn(infoInclude);
        executeBindingsOn(countdownInclude);
        executeBindingsOn(controllerInclude);
    }
    /*
     * Returns whether this binding or any included layout has dirty bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The children are checked in turn only when this binding's own flags are clear; the first
        // dirty one returns true.
        if (infoInclude.hasPendingBindings()) {
            return true;
        }
        if (countdownInclude.hasPendingBindings()) {
            return true;
        }
        if (controllerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 is this binding's own full-rebind mark. The includes are reset too, so one
            // invalidateAll() call marks the whole tree.
            dirtyFlags = 0x8L;
        }
        infoInclude.invalidateAll();
        countdownInclude.invalidateAll();
        controllerInclude.invalidateAll();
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
