/*
 * Abstract data-binding holder shared by three card layouts. Each of its three constructors takes
 * a different set of four views, and each one fills rootView; only the third one also fills
 * separatorView.
 */
package app.binding;

import android.view.View;

public abstract class CardTextBase  extends androidx.databinding.ViewDataBinding {

    /**
     * Stays null unless the constructor taking a cover, a playback icon and a separator was used,
     * since only that constructor assigns it.
     */
    @androidx.annotation.Nullable
    public Object separatorView;
    
    
    
    
    /**
     * Typed as Object because the constructors store views of different classes here, a TextView
     * in one and a ConstraintLayout in the others, so it has to be cast before view methods are
     * called.
     */
    @androidx.annotation.NonNull public final Object rootView;
    
    
    

    public CardTextBase(Object _bindingComponent, View _root, int _localFieldCount
        ,android.widget.TextView cancelText
        ,android.widget.TextView contentText
        ,android.widget.TextView okText
        ,android.widget.TextView titleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        
        this.rootView = titleText;
        
        
    }
    
    public CardTextBase(Object _bindingComponent, View _root, int _localFieldCount
        ,android.widget.ImageView bottomImage
        ,android.widget.ImageView topImage
        ,android.widget.TextView topContent
        ,androidx.constraintlayout.widget.ConstraintLayout root
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        
        this.rootView = root;
        
        
    }
    
    public CardTextBase(Object _bindingComponent, View _root, int _localFieldCount
        ,com.google.android.material.imageview.ShapeableImageView cover
        ,android.widget.ImageView playback
        ,android.view.View separator
        ,androidx.constraintlayout.widget.ConstraintLayout rootLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.separatorView = separator;
        
        this.rootView = rootLayout;
        
        
    }
    

}
