/*
 * Abstract data-binding holder for a titled list inside a ConstraintLayout: a
 * MaxHeightRecyclerView, a title text, a divider view and the container. The constructor
 * initialises ViewDataBinding first and then assigns each field once.
 */
package app.binding;

import android.view.View;

public abstract class MaxHeightListBase  extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final com.solsazo.tygsmusic.ui.custom.MaxHeightRecyclerView list;
    
    
    
    
    @androidx.annotation.NonNull public final android.widget.TextView titleText;
    
    
    
    /**
     * Typed as a plain View, so any view class the layout uses for the divider fits.
     */
    @androidx.annotation.NonNull public final android.view.View divider;
    
    
    @androidx.annotation.NonNull public final androidx.constraintlayout.widget.ConstraintLayout container;
    
    

    public MaxHeightListBase(Object _bindingComponent, View _root, int _localFieldCount
        ,com.solsazo.tygsmusic.ui.custom.MaxHeightRecyclerView list
        ,android.widget.TextView titleText
        ,android.widget.TextView subtitleText
        ,android.view.View divider
        ,androidx.constraintlayout.widget.ConstraintLayout container
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        
        
        
        
        this.titleText = titleText;
        
        
        this.divider = divider;
        
        
        
        
        this.container = container;
        
        
    }
    

}
