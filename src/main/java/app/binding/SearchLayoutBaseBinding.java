/*
 * Abstract binding that holds the views of a search layout in final public fields: the hot and
 * history sections, their two lists, the delete-history text and the enclosing NestedScrollView.
 * Each field is assigned once from the same-named constructor parameter, so a subclass decides
 * which mapped view lands in each field by the order in which it passes them.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchLayoutBaseBinding extends ViewDataBinding {

    // views
    public final LinearLayout llHot;
    public final LinearLayout llSearchHistory;
    public final RecyclerView rvHot;
    public final RecyclerView rvSearchHistory;
    public final TextView tvDeleteHistory;
    public final NestedScrollView scrollView;

    public SearchLayoutBaseBinding(Object bindingComponent, View decoratorRoot, int numberOfBinding,
                                      LinearLayout llHot, LinearLayout llSearchHistory, RecyclerView rvHot, RecyclerView rvSearchHistory, TextView tvDeleteHistory, NestedScrollView scrollView) {
        super(bindingComponent, decoratorRoot, numberOfBinding);
        this.llHot = llHot;
        this.llSearchHistory = llSearchHistory;
        this.rvHot = rvHot;
        this.rvSearchHistory = rvSearchHistory;
        this.tvDeleteHistory = tvDeleteHistory;
        this.scrollView = scrollView;
    }
}
