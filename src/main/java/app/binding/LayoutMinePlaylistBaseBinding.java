/*
 * Holds the views of a playlist section layout as final fields filled once by a subclass
 * constructor: a create-playlist icon and label, a root LinearLayout, a RecyclerView of playlists,
 * and name and song-count labels.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LayoutMinePlaylistBaseBinding extends ViewDataBinding {
    public final ImageView imageCreatePlaylist;
    public final LinearLayout llRoot;
    public final RecyclerView rvPlaylist;
    public final TextView tvCreatePlaylist;
    public final TextView tvPlaylistName;
    public final TextView tvSongCount;

    /**
     * ViewDataBinding is set up first with the component, root and local field count; each view is
     * then stored unchanged, in argument order.
     */
    public LayoutMinePlaylistBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageCreatePlaylist
        , LinearLayout llRoot
        , RecyclerView rvPlaylist
        , TextView tvCreatePlaylist
        , TextView tvPlaylistName
        , TextView tvSongCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageCreatePlaylist = imageCreatePlaylist;
        this.llRoot = llRoot;
        this.rvPlaylist = rvPlaylist;
        this.tvCreatePlaylist = tvCreatePlaylist;
        this.tvPlaylistName = tvPlaylistName;
        this.tvSongCount = tvSongCount;
    }
}
