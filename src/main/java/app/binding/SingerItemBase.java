/*
 * Abstract data-binding holder for a singer row. It keeps a name text, the root layout and the
 * current SingerInfo, and leaves bindSinger to subclasses, which store the singer and refresh the
 * views.
 */
package app.binding;

import android.view.View;

import com.solsazo.tygsmusic.logic.bean.SingerInfo;

public abstract class SingerItemBase  extends androidx.databinding.ViewDataBinding {

    /**
     * Null until a subclass assigns it, as SingerItemBinding2 does in bindSinger.
     */
    @androidx.annotation.Nullable
    public SingerInfo singer;

    @androidx.annotation.NonNull
    public final android.widget.TextView nameText;
    
    
    
    @androidx.annotation.NonNull public final android.widget.LinearLayout rootLayout;
    
    
    

    public SingerItemBase(Object _bindingComponent, View _root, int _localFieldCount
        ,android.widget.TextView nameText
        ,android.widget.LinearLayout rootLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        
        
        this.rootLayout = rootLayout;
        
        
    }
    
    public abstract void bindSinger(@androidx.annotation.Nullable SingerInfo singer);
    

}
