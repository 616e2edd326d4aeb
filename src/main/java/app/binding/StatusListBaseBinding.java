/*
 * Abstract binding for a list screen that adds a MultipleStatusView alongside the included header
 * binding and the RecyclerView, and stores all three in final public fields for subclasses such as
 * StatusListBinding to fill.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.classic.common.MultipleStatusView;

public abstract class StatusListBaseBinding extends ViewDataBinding {

    // views
    public final BackHeaderBase include;
    public final MultipleStatusView multipleView;
    public final RecyclerView rvList;

    public StatusListBaseBinding(Object bindingComponent, View decoratorRoot, int numberOfBinding,
                                    BackHeaderBase include, MultipleStatusView multipleStatusView, RecyclerView recyclerView) {
        super(bindingComponent, decoratorRoot, numberOfBinding);
        this.include = include;
        this.multipleView = multipleStatusView;
        this.rvList = recyclerView;
    }
}
