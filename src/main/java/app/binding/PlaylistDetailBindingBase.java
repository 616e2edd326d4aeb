/*
 * Declares the views and the song list that a playlist detail binding exposes. setSongs is left to
 * the subclass, which marks the list dirty and schedules a rebind.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solsazo.tygsmusic.logic.bean.SongInfo;
import com.solsazo.tygsmusic.ui.custom.BannerAdContainer;

import java.util.List;

public abstract class PlaylistDetailBindingBase extends ViewDataBinding {

    public final BannerAdContainer flAdContainer;
    public final PlaylistActionsHolderBase playlistActions;
    public final BackHeaderBase includedTitle;
    public final TextView tvSongCount;
    /**
     * The subclass's binding pass reads this field; null there yields a count of 0.
     */
    public List<SongInfo> songs;

    /**
     * Implementations must store the list and request a rebind for it to reach the views.
     */
    public abstract void setSongs(List<SongInfo> list);

    public PlaylistDetailBindingBase(Object obj, View view, int localFieldCount, BannerAdContainer bannerAdContainer, ImageView ivCover, PlaylistActionsHolderBase playlistActionsHolderBase, RecyclerView rvList, BackHeaderBase backHeaderBase, TextView tvDesc, TextView tvPlaylist, TextView tvSongCount, TextView tvTitle) {
        super(obj, view, localFieldCount);
        this.flAdContainer = bannerAdContainer;
        this.playlistActions = playlistActionsHolderBase;
        this.includedTitle = backHeaderBase;
        this.tvSongCount = tvSongCount;
    }
}
