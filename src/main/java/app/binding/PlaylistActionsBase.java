/*
 * Abstract data-binding holder for a row of playlist actions. It keeps the add-song and share
 * layouts and declares bindPlaylist, leaving subclasses to decide how a PlaylistDetailInfo reaches
 * the views.
 */
package app.binding;

import android.view.View;

import com.solsazo.tygsmusic.logic.bean.PlaylistDetailInfo;

public abstract class PlaylistActionsBase  extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final android.widget.LinearLayout addSongLayout;

    @androidx.annotation.NonNull public final android.widget.LinearLayout sharePlaylistLayout;

    public PlaylistActionsBase(Object _bindingComponent, View _root, int _localFieldCount
        ,android.widget.LinearLayout addSongLayout
        ,android.widget.LinearLayout playAllLayout
        ,android.widget.LinearLayout sharePlaylistLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addSongLayout = addSongLayout;
        
        
        this.sharePlaylistLayout = sharePlaylistLayout;
    }
    /**
     * Marked nullable, so every implementation has to cope with a null playlist.
     */
    public abstract void bindPlaylist(@androidx.annotation.Nullable PlaylistDetailInfo playlist);
    

}
