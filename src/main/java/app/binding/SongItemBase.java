/*
 * Abstract data-binding holder for a song row: a play icon, a ShapeableImageView cover, and title
 * and artist texts inside a ConstraintLayout root, plus the current SongInfo. The constructor only
 * initialises ViewDataBinding and the view fields; subclasses implement bindSong to take a song,
 * which may be null.
 */
package app.binding;

import android.view.View;

import com.solsazo.tygsmusic.logic.bean.SongInfo;

public abstract class SongItemBase  extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final android.widget.ImageView playIcon;
    
    
    
    
    
    @androidx.annotation.NonNull public final com.google.android.material.imageview.ShapeableImageView coverImage;
    
    
    
    
    
    @androidx.annotation.NonNull public final android.widget.TextView titleText;
    
    
    
    
    
    @androidx.annotation.NonNull public final android.widget.TextView artistText;
    
    
    
    
    
    @androidx.annotation.NonNull public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    
    
    
    /**
     * Not final and not set by the constructor, so it stays null until a subclass assigns it.
     */
    @androidx.annotation.Nullable
    public SongInfo song;
    
    /**
     * Declared nullable, so implementations have to handle a null song.
     */
    public abstract void bindSong(@androidx.annotation.Nullable SongInfo song);
    
    

    public SongItemBase(Object _bindingComponent, View _root, int _localFieldCount
        ,android.widget.ImageView playIcon
        ,com.google.android.material.imageview.ShapeableImageView coverImage
        ,android.widget.TextView titleText
        ,android.widget.TextView artistText
        ,androidx.constraintlayout.widget.ConstraintLayout rootLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.playIcon = playIcon;
        
        
        
        
        this.coverImage = coverImage;
        
        
        
        
        this.titleText = titleText;
        
        
        
        
        this.artistText = artistText;
        
        
        
        
        this.rootLayout = rootLayout;
        
        
    }
    

}
