/*
 * Abstract binding that keeps a text input, a back button, a clear button, a title bar and a
 * RecyclerView from a layout in final fields. A subclass supplies them after locating the views,
 * and the constructor first sets up ViewDataBinding with the component, root and observed-field
 * count.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchBinding2 extends ViewDataBinding {
    public final EditText input;
    public final ImageButton backButton;
    public final ImageView clearButton;
    public final LinearLayout titleBar;
    public final RecyclerView list;

    public SearchBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , EditText input, ImageButton backButton, ImageView clearButton, LinearLayout titleBar
        , RecyclerView list) {
        super(_bindingComponent, _root, _localFieldCount);
        this.input = input;
        this.backButton = backButton;
        this.clearButton = clearButton;
        this.titleBar = titleBar;
        this.list = list;
    }
}
