/*
 * Abstract data-binding holder for a header made of a back button, a title text and a root
 * LinearLayout; subclasses pass the three views in and they are kept in final fields.
 */
package app.binding;

import android.view.View;

public abstract class BackHeaderBase  extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final android.widget.ImageButton backButton;
    
    
    
    @androidx.annotation.NonNull public final android.widget.TextView titleText;
    
    
    
    @androidx.annotation.NonNull public final android.widget.LinearLayout rootLayout;
    
    
    

    /**
     * Hands the binding component, root view and field count to ViewDataBinding first, then stores
     * each view once.
     */
    public BackHeaderBase(Object _bindingComponent, View _root, int _localFieldCount
        ,android.widget.ImageButton backButton
        ,android.widget.TextView titleText
        ,android.widget.LinearLayout rootLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        
        
        this.titleText = titleText;
        
        
        this.rootLayout = rootLayout;
        
        
    }
    

}
