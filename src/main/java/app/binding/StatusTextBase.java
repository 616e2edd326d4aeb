/*
 * Abstract data-binding holder that pairs a MultipleStatusView with a text view. Both are set once
 * by the constructor, after ViewDataBinding has been initialised, and exposed as non-null final
 * fields.
 */
package app.binding;

import android.view.View;

public abstract class StatusTextBase  extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final com.classic.common.MultipleStatusView statusView;
    
    
    
    @androidx.annotation.NonNull public final android.widget.TextView emptyText;
    
    
    

    public StatusTextBase(Object _bindingComponent, View _root, int _localFieldCount
        ,com.classic.common.MultipleStatusView statusView
        ,android.widget.TextView emptyText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusView = statusView;
        
        
        this.emptyText = emptyText;
        
        
    }
    

}
