/*
 * Abstract data-binding holder for a playback panel: play, previous and next image views, a
 * SeekBar, cancel and delete texts, and start and end time texts. The constructor hands binding
 * setup to ViewDataBinding and then stores each view in a final non-null field.
 */
package app.binding;

import android.view.View;

public abstract class PlayerControlsBase  extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final android.widget.ImageView playButton;
    
    
    
    @androidx.annotation.NonNull public final android.widget.ImageView previousButton;
    
    
    
    @androidx.annotation.NonNull public final android.widget.ImageView nextButton;
    
    
    
    /**
     * This class never sets the bar's range or progress; it only exposes the view.
     */
    @androidx.annotation.NonNull public final android.widget.SeekBar seekBar;
    
    
    
    @androidx.annotation.NonNull public final android.widget.TextView cancelText;
    
    
    
    @androidx.annotation.NonNull public final android.widget.TextView deleteText;
    
    
    
    @androidx.annotation.NonNull public final android.widget.TextView endTimeText;
    
    
    
    @androidx.annotation.NonNull public final android.widget.TextView startTimeText;
    
    
    

    /**
     * The parameters are in field order, not slot order; PlayerControlsBinding passes slots 8, 7,
     * 9, 4, 1, 3, 6, 5 and 2, in that order.
     */
    public PlayerControlsBase(Object _bindingComponent, View _root, int _localFieldCount
        ,android.widget.ImageView playButton
        ,android.widget.ImageView previousButton
        ,android.widget.ImageView nextButton
        ,android.widget.SeekBar seekBar
        ,android.widget.TextView cancelText
        ,android.widget.TextView deleteText
        ,android.widget.TextView endTimeText
        ,android.widget.TextView startTimeText
        ,android.widget.TextView titleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.playButton = playButton;
        
        
        this.previousButton = previousButton;
        
        
        this.nextButton = nextButton;
        
        
        this.seekBar = seekBar;
        
        
        this.cancelText = cancelText;
        
        
        this.deleteText = deleteText;
        
        
        this.endTimeText = endTimeText;
        
        
        this.startTimeText = startTimeText;
        
        
    }
    

}
