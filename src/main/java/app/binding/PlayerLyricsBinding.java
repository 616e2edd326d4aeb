/*
 * Binds a lyrics screen of nineteen views under a ConstraintLayout root: a background image, a
 * placeholder view, title and artist texts, a scrolling lyrics text, a status view and four action
 * rows (save, add to playlist, karaoke, change background), each with an icon and a label.
 * mapBindings fills a twenty-slot array using viewsWithIds, and the private constructor hands
 * those slots to the base in the base's own parameter order. No variables are declared, so a
 * binding pass only clears the dirty flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.classic.common.MultipleStatusView;
import com.solsazo.tygsmusic.R;

public class PlayerLyricsBinding extends PlayerLyricsBindingBase {

    /**
     * Gives the slot for each view id, running 1 to 19; slot 0 is the root, which has no entry.
     * The constructor picks slots by these numbers.
     */
    public static final SparseIntArray viewsWithIds;

    public long dirtyFlags;

    public PlayerLyricsBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 20, null, viewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    private PlayerLyricsBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots are passed in the base's parameter order, not in slot order. For example,
        // ivAddPlaylist gets slot 12, which viewsWithIds assigns to iv_add_playlist, and ivBg gets
        // slot 1. A change to viewsWithIds needs the matching index changed here, or a cast fails
        // or the wrong view lands in a field.
        super(bindingComponent, view, 0, (ImageView) bindings[12], (ImageView) bindings[1], (ImageView) bindings[18], (ImageView) bindings[15], (ImageView) bindings[9], (LinearLayout) bindings[11], (LinearLayout) bindings[17], (LinearLayout) bindings[14], (LinearLayout) bindings[8], (MultipleStatusView) bindings[7], (NestedScrollView) bindings[5], (TextView) bindings[13], (TextView) bindings[4], (TextView) bindings[19], (TextView) bindings[16], (TextView) bindings[6], (TextView) bindings[10], (TextView) bindings[3], (View) bindings[2]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.iv_bg, 1);
        viewsWithIds.put(R.id.view_ytb_placeholder, 2);
        viewsWithIds.put(R.id.tv_title, 3);
        viewsWithIds.put(R.id.tv_artist_name, 4);
        viewsWithIds.put(R.id.sv_lyrics, 5);
        viewsWithIds.put(R.id.tv_lyrics, 6);
        viewsWithIds.put(R.id.multiple_view, 7);
        viewsWithIds.put(R.id.ll_save, 8);
        viewsWithIds.put(R.id.iv_save, 9);
        viewsWithIds.put(R.id.tv_save, 10);
        viewsWithIds.put(R.id.ll_add_playlist, 11);
        viewsWithIds.put(R.id.iv_add_playlist, 12);
        viewsWithIds.put(R.id.tv_add_playlist, 13);
        viewsWithIds.put(R.id.ll_karaoke, 14);
        viewsWithIds.put(R.id.iv_karaoke, 15);
        viewsWithIds.put(R.id.tv_karaoke, 16);
        viewsWithIds.put(R.id.ll_change_bg, 17);
        viewsWithIds.put(R.id.iv_change_bg, 18);
        viewsWithIds.put(R.id.tv_change_bg, 19);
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
