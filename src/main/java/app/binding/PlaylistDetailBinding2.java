/*
 * Binds a playlist detail screen with an included title bar, an included actions layout, an ad
 * container, a cover, texts and a RecyclerView, and one variable, the song list. setSongs marks
 * bit 8 and schedules a pass. executeBindings takes and clears the flags under the lock, writes
 * the song count into tvSongCount when bit 8 or the full-rebind bit 16 is set, and then runs both
 * included bindings. hasPendingBindings and invalidateAll cover the included bindings as well as
 * this one.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solsazo.tygsmusic.R;
import com.solsazo.tygsmusic.logic.bean.SongInfo;
import com.solsazo.tygsmusic.ui.custom.BannerAdContainer;
import app.adapter.TextBindingAdapter;
import app.common.StringConcat;

import java.util.List;

public class PlaylistDetailBinding2 extends PlaylistDetailBindingBase {

    /**
     * Tells mapBindings which views hold included layouts: slot 0 includes the title layout as
     * slot 3, and slot 1 includes the actions layout as slot 4.
     */
    public static final ViewDataBinding.IncludedLayouts includes;

    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    public PlaylistDetailBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, includes, viewsWithIds));
    }

    private PlaylistDetailBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 2, (BannerAdContainer) bindings[5], (ImageView) bindings[6], (PlaylistActionsHolderBase) bindings[4], (RecyclerView) bindings[10], (BackHeaderBase) bindings[3], (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[2], (TextView) bindings[7]);
        this.dirtyFlags = -1L;
        ViewDataBinding viewDataBinding = this.playlistActions;
        if (viewDataBinding != null) {
            // Registering each included binding as contained ties it to this binding, so its
            // rebinds go through this one.
            setContainedBinding(viewDataBinding);
        }
        ((LinearLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        ViewDataBinding viewDataBinding2 = this.includedTitle;
        if (viewDataBinding2 != null) {
            setContainedBinding(viewDataBinding2);
        }
        this.tvSongCount.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long j;
        // Reading and clearing the flags in one locked step means a setSongs from another thread
        // lands either in this pass or in the next.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        List<SongInfo> list = this.songs;
        // Mask 20 is bits 16 and 4, so a full invalidation reaches this branch.
        long j2 = 20 & j;
        String str = null;
        int i = 0;
        // Mask 24 is bits 16 and 8, so a new song list or a full rebind recomputes the count. A
        // null list counts as 0, the same as an empty one, and a list of 3 songs gives text built
        // from "3".
        if ((j & 24) != 0) {
            if (list != null) {
                i = list.size();
            }
            str = StringConcat.concat("" + (i), "");
        }
        if (j2 != 0) {
            this.playlistActions.bindPlaylist(null);
        }
        if ((j & 24) != 0) {
            TextBindingAdapter.setText(this.tvSongCount, str);
        }
        executeBindingsOn(this.includedTitle);
        executeBindingsOn(this.playlistActions);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding also counts, so a caller waiting on this binding
        // waits for them too.
        return this.includedTitle.hasPendingBindings() || this.playlistActions.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        this.includedTitle.invalidateAll();
        this.playlistActions.invalidateAll();
        requestRebind();
    }

    @Override // app.binding.PlaylistDetailBindingBase
    public void setSongs(List<SongInfo> list) {
        this.songs = list;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        // Property id 11 matches the id setVariable accepts for the songs.
        notifyPropertyChanged(11);
        requestRebind();
    }

    static {
        ViewDataBinding.IncludedLayouts layouts = new ViewDataBinding.IncludedLayouts(11);
        includes = layouts;
        layouts.setIncludes(0, new String[]{"include_common_title"}, new int[]{3}, new int[]{R.layout.include_common_title});
        includes.setIncludes(1, new String[]{"layout_playlist_detail_function_by_user_like"}, new int[]{4}, new int[]{R.layout.layout_playlist_detail_function_by_user_like});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.fl_ad_container, 5);
        viewsWithIds.put(R.id.iv_cover, 6);
        viewsWithIds.put(R.id.tv_title, 7);
        viewsWithIds.put(R.id.tv_desc, 8);
        viewsWithIds.put(R.id.tv_playlist, 9);
        viewsWithIds.put(R.id.rv_list, 10);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (11 == variableId) {
            // The cast is unchecked: a value that is not a List fails here with
            // ClassCastException.
            setSongs((List<SongInfo>) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
