/*
 * Abstract base for the playlist detail header. It keeps the save and share rows as final fields
 * plus a mutable playlistDetailInfo, which setPlaylistDetailInfo fills and the subclass reads
 * during executeBindings.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.solsazo.tygsmusic.logic.bean.PlaylistDetailInfo;

public abstract class PlaylistDetailBaseBinding2 extends ViewDataBinding {

    /**
     * May be null; the subclass then treats the playlist as not favorite.
     */
    public PlaylistDetailInfo playlistDetailInfo;

    public final LinearLayout llSavePlaylist;
    public final LinearLayout llSharePlaylist;


    /**
     * The play-all row is accepted in the parameter list but not kept in a field.
     */
    public PlaylistDetailBaseBinding2(Object bindingComponent, View root, int localFieldCount,
                                         LinearLayout llPlayAll, LinearLayout llSavePlaylist, LinearLayout llSharePlaylist) {
        super(bindingComponent, root, localFieldCount);
        this.llSavePlaylist = llSavePlaylist;
        this.llSharePlaylist = llSharePlaylist;
    }

    /**
     * PlaylistDetailBinding3 implements this by storing the info, setting dirty bit 0x1 and
     * scheduling a rebind.
     */
    public abstract void setPlaylistDetailInfo(PlaylistDetailInfo playlistDetailInfo);
}
