/*
 * Abstract binding for a list screen that keeps an included header binding and a RecyclerView in
 * final fields; subclasses such as ListWithTitleBinding fill them and keep the header rebinding
 * along with them.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBaseBinding extends ViewDataBinding {

    // views
    public final BackHeaderBase include;
    public final RecyclerView rvList;

    public ListBaseBinding(Object bindingComponent, View decoratorRoot, int numberOfBinding,
                              BackHeaderBase include, RecyclerView recyclerView) {
        super(bindingComponent, decoratorRoot, numberOfBinding);
        this.include = include;
        this.rvList = recyclerView;
    }
}
