/*
 * Abstract data-binding holder for a screen built from a back header, a MultipleStatusView and a
 * RecyclerView list, each stored once by the constructor.
 */
package app.binding;

import android.view.View;

public abstract class HeaderStatusBase  extends androidx.databinding.ViewDataBinding {

    /**
     * A nested binding of the back-header layout, so its back button and title are reached through
     * header rather than as fields of this class.
     */
    @androidx.annotation.NonNull
    public final BackHeaderBase header;
    
    
    
    @androidx.annotation.NonNull public final com.classic.common.MultipleStatusView statusView;
    
    
    
    @androidx.annotation.NonNull public final androidx.recyclerview.widget.RecyclerView list;
    
    
    

    public HeaderStatusBase(Object _bindingComponent, View _root, int _localFieldCount
        ,BackHeaderBase header
        ,com.classic.common.MultipleStatusView statusView
        ,androidx.recyclerview.widget.RecyclerView list
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        
        
        this.statusView = statusView;
        
        
        this.list = list;
        
        
    }
    

}
