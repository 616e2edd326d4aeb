/*
 * Abstract data-binding holder for a list screen: a title bar with a back button and title text, a
 * search layout and a RecyclerView. The constructor initialises ViewDataBinding and then stores
 * all five views in final fields.
 */
package app.binding;

import android.view.View;

public abstract class ListScreenBase  extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final android.widget.ImageButton backButton;
    
    
    
    
    
    @androidx.annotation.NonNull public final android.widget.LinearLayout searchLayout;
    
    
    
    @androidx.annotation.NonNull public final android.widget.LinearLayout titleLayout;
    
    
    
    @androidx.annotation.NonNull public final androidx.recyclerview.widget.RecyclerView listView;

    @androidx.annotation.NonNull public final android.widget.TextView titleText;
    
    
    

    /**
     * The argument order here differs from the slot order in ListScreenBinding, which reorders the
     * mapped views when it calls this constructor.
     */
    public ListScreenBase(Object _bindingComponent, View _root, int _localFieldCount
        ,android.widget.ImageButton backButton
        ,android.widget.LinearLayout searchLayout
        ,android.widget.LinearLayout titleLayout
        ,androidx.recyclerview.widget.RecyclerView listView
        ,android.widget.TextView titleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        
        
        
        
        this.searchLayout = searchLayout;
        
        
        this.titleLayout = titleLayout;
        
        
        this.listView = listView;
        this.titleText = titleText;
        
        
        
    }
    

}
