/*
 * Abstract data-binding holder whose only view is a HorizontalRecyclerView, stored in
 * horizontalList by the constructor after ViewDataBinding is set up.
 */
package app.binding;

import android.view.View;

public abstract class HorizontalListBase  extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final com.solsazo.tygsmusic.ui.custom.HorizontalRecyclerView horizontalList;
    
    
    
    
    
    
    

    public HorizontalListBase(Object _bindingComponent, View _root, int _localFieldCount
        ,com.solsazo.tygsmusic.ui.custom.HorizontalRecyclerView horizontalList
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.horizontalList = horizontalList;
        
        
    }
    

}
