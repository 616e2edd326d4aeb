/*
 * Abstract data-binding holder for a song list with a RecyclerView of songs, a close text and a
 * song-count text, each stored once by the constructor after ViewDataBinding is initialised.
 */
package app.binding;

import android.view.View;

public abstract class PlaylistDialogBase  extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView songList;
    
    
    
    @androidx.annotation.NonNull public final android.widget.TextView closeText;
    
    
    
    /**
     * Only the view is kept here; this class writes no count into it.
     */
    @androidx.annotation.NonNull public final android.widget.TextView songCountText;
    
    
    

    public PlaylistDialogBase(Object _bindingComponent, View _root, int _localFieldCount
        ,androidx.recyclerview.widget.RecyclerView songList
        ,android.widget.TextView closeText
        ,android.widget.TextView songCountText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.songList = songList;
        
        
        this.closeText = closeText;
        
        
        this.songCountText = songCountText;
        
        
    }
    

}
