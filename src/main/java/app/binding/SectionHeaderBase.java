/*
 * Abstract data-binding holder for a section with a header and an item list: a RecyclerView,
 * see-all, subtitle and title texts, and the header LinearLayout. The constructor runs
 * ViewDataBinding's setup and then fills each final field from its argument.
 */
package app.binding;

import android.view.View;

public abstract class SectionHeaderBase  extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView itemList;
    
    
    
    @androidx.annotation.NonNull public final android.widget.TextView seeAllText;

    @androidx.annotation.NonNull public final android.widget.TextView subTitleText;

    @androidx.annotation.NonNull public final android.widget.TextView titleText;
    
    
    
    
    
    /**
     * SectionHeaderBinding passes slot 0, the layout's root, here, so this is the whole section's
     * outer layout.
     */
    @androidx.annotation.NonNull public final android.widget.LinearLayout headerLayout;
    
    
    

    public SectionHeaderBase(Object _bindingComponent, View _root, int _localFieldCount
        ,androidx.recyclerview.widget.RecyclerView itemList
        ,android.widget.TextView seeAllText
        ,android.widget.TextView subTitleText
        ,android.widget.TextView titleText
        ,android.widget.LinearLayout headerLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemList = itemList;
        
        
        this.seeAllText = seeAllText;
        this.subTitleText = subTitleText;
        this.titleText = titleText;
        
        
        
        
        this.headerLayout = headerLayout;
        
        
    }
    

}
