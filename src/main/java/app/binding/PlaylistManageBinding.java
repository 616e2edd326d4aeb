/*
 * Holds the back button, title row, RecyclerView list and clean label of a playlist management
 * layout. PlaylistManageBindingImpl fills these final fields once through the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PlaylistManageBinding extends ViewDataBinding {
    public final ImageButton ibBack;
    public final LinearLayout llTitle;
    public final RecyclerView rvList;
    public final TextView tvClean;

    /**
     * Views are stored in argument order, which PlaylistManageBindingImpl matches with bindings
     * slots 1 to 4.
     */
    public PlaylistManageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton ibBack
        , LinearLayout llTitle
        , RecyclerView rvList
        , TextView tvClean) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ibBack = ibBack;
        this.llTitle = llTitle;
        this.rvList = rvList;
        this.tvClean = tvClean;
    }
}
