/*
 * Abstract base for a horizontal list layout. It holds the list, the done text and the divider
 * line as final fields and passes the component, root and field count on to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.solsazo.tygsmusic.ui.custom.HorizontalRecyclerView;

public abstract class HorizontalListBaseBinding extends ViewDataBinding {

    public final HorizontalRecyclerView rvList;
    public final TextView tvDone;
    public final View viewLine;


    public HorizontalListBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                        HorizontalRecyclerView rvList, TextView tvDone, TextView tvTitle, View viewLine) {
        super(bindingComponent, root, localFieldCount);
        this.rvList = rvList;
        this.tvDone = tvDone;
        this.viewLine = viewLine;
    }
}
