/*
 * Binds the "my playlists" section: a LinearLayout root holding a title, two PlaylistMineLayout
 * views and a container (slot 1) with two includes of item_mine_playlist_no_binding. Each include
 * gets its own child binding, stored as includedItemOne or includedItemTwo and registered with
 * setContainedBinding. The layout itself has no variables. invalidateAll, hasPendingBindings and
 * executeBindings each forward to both children, so the section counts as pending while either
 * child is.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solsazo.tygsmusic.R;
import com.solsazo.tygsmusic.ui.custom.PlaylistMineLayout;

public class PlaylistMineBinding extends AbstractPlaylistMineBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: root 0, include container 1, the two includes at 2 and 3, and the ids at 4
        // to 6. setIncludes attaches both includes to the view in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"item_mine_playlist_no_binding", "item_mine_playlist_no_binding"},
            new int[] {2, 3},
            new int[] {R.layout.item_mine_playlist_no_binding,
                R.layout.item_mine_playlist_no_binding});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.playlist_self, 5);
        sViewsWithIds.put(R.id.playlist_save, 6);
    }
    public long mDirtyFlags = -1L;

    public PlaylistMineBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private PlaylistMineBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slot 3, the second include, becomes includedItemOne, and slot 2 becomes includedItemTwo.
        super(bindingComponent, root, 2
                , (PlaylistItemBaseBinding2) bindings[3]
                , (PlaylistItemBaseBinding2) bindings[2]
                , (PlaylistMineLayout) bindings[6]
                , (PlaylistMineLayout) bindings[5]
                , (TextView) bindings[4]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        // setContainedBinding links each child to this binding, so a rebind the child requests is
        // routed through this one.
        if (this.includedItemOne != null) {
            setContainedBinding(this.includedItemOne);
        }
        if (this.includedItemTwo != null) {
            setContainedBinding(this.includedItemTwo);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The children are invalidated as well, so a full invalidation covers the included rows as
        // well as this layout.
        includedItemTwo.invalidateAll();
        includedItemOne.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Either child having pending work makes the whole section pending, even when this
        // binding's own flags are zero.
        if (includedItemTwo.hasPendingBindings()) {
            return true;
        }
        if (includedItemOne.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each child's pending bindings in this same pass. Clearing this
        // binding's flags first does not skip the children, because they keep their own flags.
        executeBindingsOn(includedItemTwo);
        executeBindingsOn(includedItemOne);
    }
}
