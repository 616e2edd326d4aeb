/*
 * Abstract data-binding holder for the playlist-actions layout with the same shape as
 * PlaylistActionsBase. It keeps the add-song and share layouts and leaves bindPlaylist to
 * subclasses.
 */
package app.binding;

import android.view.View;

import com.solsazo.tygsmusic.logic.bean.PlaylistDetailInfo;

public abstract class PlaylistActionsHolderBase  extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final android.widget.LinearLayout addSongLayout;
    
    
    
    @androidx.annotation.NonNull public final android.widget.LinearLayout sharePlaylistLayout;
    
    
    
    
    

    public PlaylistActionsHolderBase(Object _bindingComponent, View _root, int _localFieldCount
        ,android.widget.LinearLayout addSongLayout
        ,android.widget.LinearLayout playAllLayout
        ,android.widget.LinearLayout sharePlaylistLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addSongLayout = addSongLayout;
        
        
        this.sharePlaylistLayout = sharePlaylistLayout;
        
        
        
    }
    /**
     * Takes a nullable PlaylistDetailInfo; each subclass decides what, if anything, to show for
     * it, including when it is null.
     */
    public abstract void bindPlaylist(@androidx.annotation.Nullable PlaylistDetailInfo playlist);
    

}
