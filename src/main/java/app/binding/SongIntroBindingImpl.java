/*
 * Binds a song intro layout straight to ViewDataBinding and keeps four TextViews as final fields:
 * intro, play-tv, countdown and share. They are found by id in one mapBindings pass and assigned
 * after the base constructor. No data is bound, so the dirty-flag methods only record a rebind
 * request, and executeBindings clears it without touching the text views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.solsazo.tygsmusic.R;

public class SongIntroBindingImpl extends ViewDataBinding {
    /**
     * Slots 1 to 4 must match the field assignments in the private constructor, e.g.
     * R.id.tv_countdown is slot 3.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView tvSongIntro;
    public final TextView tvPlayTv;
    public final TextView tvCountdown;
    public final TextView tvShare;
    /**
     * Starts at -1L and becomes 0x1L in the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.tv_song_intro, 1);
        sViewsWithIds.put(R.id.tv_play_tv, 2);
        sViewsWithIds.put(R.id.tv_countdown, 3);
        sViewsWithIds.put(R.id.tv_share, 4);
    }

    public SongIntroBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 slots, the root plus four views with ids; null means no includes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private SongIntroBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are assigned after super, since the base constructor takes none and the fields are
        // final.
        super(bindingComponent, root, 0);
        this.tvSongIntro = (TextView) bindings[1];
        this.tvPlayTv = (TextView) bindings[2];
        this.tvCountdown = (TextView) bindings[3];
        this.tvShare = (TextView) bindings[4];
        ((LinearLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding(root) find this instance.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules an executeBindings pass.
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
    public boolean setVariable(int variableId, Object variable) {
        // Any id returns true and the value is not stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and reset share the lock with invalidateAll, so a later invalidation is
            // kept for the next pass; with nothing bound, clearing the flag is the whole pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
    }
}
