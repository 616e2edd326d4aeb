/*
 * Data binding for the playlist detail screen: it maps the ad container, cover, song list and text
 * views into slots, wraps the included function bar and common title as child bindings, and fills
 * the views from two variables, the playlist detail and its songs. Setting either variable ORs in
 * its dirty bit and schedules a rebind; executeBindings then updates only the views tied to the
 * set bits and finally runs the two child bindings. The bits are 0x1 for detail, 0x2 for songs and
 * 0x4 for a full rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.imageview.ShapeableImageView;
import com.solsazo.tygsmusic.R;
import com.solsazo.tygsmusic.logic.bean.PlaylistDetailInfo;
import com.solsazo.tygsmusic.logic.bean.SongInfo;
import com.solsazo.tygsmusic.ui.custom.BannerAdContainer;
import java.util.List;

import app.adapter.TextBindingAdapter;
import imageload.BindingAdaptersKt;
import util.DrawableHelper;

public class FragmentPlaylistDetailBinding extends PlaylistDetailBinding5 {
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(11);
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        // Both includes sit in the root (index 0) and take slots 1 and 2, which the constructor
        // casts to the function-bar and title bindings.
        sIncludes.setIncludes(0, new String[]{"layout_playlist_detail_function", "include_common_title"}, new int[]{1, 2}, new int[]{R.layout.layout_playlist_detail_function, R.layout.include_common_title});
        // Id-mapped views take slots 3 to 10, making 11 with the root and the includes.
        sViewsWithIds.put(R.id.fl_ad_container, 3);
        sViewsWithIds.put(R.id.iv_cover, 4);
        sViewsWithIds.put(R.id.rv_list, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.tv_sub_title1, 7);
        sViewsWithIds.put(R.id.tv_sub_title, 8);
        sViewsWithIds.put(R.id.tv_extra_info, 9);
        sViewsWithIds.put(R.id.tv_description, 10);
    }

    public FragmentPlaylistDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentPlaylistDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (BannerAdContainer) bindings[3], (ShapeableImageView) bindings[4], (PlaylistDetailBaseBinding2) bindings[1], (RecyclerView) bindings[5], (BackHeaderBase) bindings[2], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[10]);
        // Registering the includes makes their rebind requests go through this binding.
        setContainedBinding(this.playbackBar);
        setContainedBinding(this.header);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is part of both the 0x5 and 0x6 masks, so a full rebind refreshes every view.
            mDirtyFlags = 0x4L;
        }
        // Includes are invalidated too, since this binding's flags do not cover their views.
        this.playbackBar.invalidateAll();
        this.header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A rebind is pending if this binding or either include has dirty state.
        if (this.playbackBar.hasPendingBindings()) {
            return true;
        }
        if (this.header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setPlaylistDetail(PlaylistDetailInfo playlistDetail) {
        this.mPlaylistDetail = playlistDetail;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 5 is the playlistDetail id that setVariable also matches; listeners on that property are
        // notified.
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    public void setSongs(List<SongInfo> songs) {
        this.mSongs = songs;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // 11 is the songs id, matched the same way in setVariable.
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than 5 or 11 returns false, telling the caller it was not handled.
        if (5 == variableId) {
            setPlaylistDetail((PlaylistDetailInfo) variable);
        }
        else if (11 == variableId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        PlaylistDetailInfo info = this.mPlaylistDetail;
        // Runs on a full rebind or a new detail; after setSongs alone the flags are 0x2 and this
        // block is skipped.
        if ((dirtyFlags & 0x5L) != 0L) {
            // A null detail leaves the cover and texts unchanged, but the bar below still receives
            // null.
            if (info != null) {
                // The default cover drawable is passed along with the thumbnail URL to loadImage.
                BindingAdaptersKt.loadImage(this.cover, info.getThumbnail(), DrawableHelper.getDrawable(this.cover.getContext(), R.drawable.icon_self_playlist_cover_big_default));
                TextBindingAdapter.setText(this.title, info.getTitle());
                TextBindingAdapter.setText(this.subtitle, info.getSubTitle());
                TextBindingAdapter.setText(this.description, info.getIntro());
            }
            // The save bar shows the loaded detail's saved state.
            this.playbackBar.setPlaylistDetailInfo(info);
        }
        // Runs on a full rebind or new songs and only for a non-null list; 12 songs pass "12" to
        // the playlist_num_unit string.
        if ((dirtyFlags & 0x6L) != 0L && this.mSongs != null) {
            TextBindingAdapter.setText(this.extraInfo, this.extraInfo.getContext().getString(R.string.playlist_num_unit, String.valueOf(this.mSongs.size())));
        }
        // Includes run last, so the bar binds the detail it was handed above.
        executeBindingsOn(this.playbackBar);
        executeBindingsOn(this.header);
    }
}
