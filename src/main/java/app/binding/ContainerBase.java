/*
 * Abstract data-binding holder that exposes the root LinearLayout of its layout as the container
 * field, set once by the constructor.
 */
package app.binding;

import android.view.View;

public abstract class ContainerBase  extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final android.widget.LinearLayout container;
    
    
    

    /**
     * ViewDataBinding is initialised before any field is assigned, as Java requires super to run
     * first.
     */
    public ContainerBase(Object _bindingComponent, View _root, int _localFieldCount
        ,android.widget.TextView cancelText
        ,android.widget.TextView okText
        ,android.widget.TextView titleText
        ,android.widget.LinearLayout root, int constant
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        
        
        this.container = root;
        
        
    }
    

}
