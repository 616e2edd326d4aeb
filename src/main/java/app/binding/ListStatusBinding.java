/*
 * Abstract binding giving direct access to three parts of a layout: an included header binding, a
 * MultipleStatusView and a RecyclerView, each set once in the constructor after ViewDataBinding is
 * initialised.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.classic.common.MultipleStatusView;

public abstract class ListStatusBinding extends ViewDataBinding {
    public final BackHeaderBase header;
    public final MultipleStatusView statusView;
    public final RecyclerView list;

    public ListStatusBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BackHeaderBase header, MultipleStatusView statusView, RecyclerView list) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.statusView = statusView;
        this.list = list;
    }
}
