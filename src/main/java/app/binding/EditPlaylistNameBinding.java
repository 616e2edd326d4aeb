/*
 * Abstract binding that keeps a layout's text input, clear button, title and done views as final
 * fields, passed in by a concrete subclass once the base ViewDataBinding is set up.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.solsazo.tygsmusic.ui.custom.StatusTextView;

public abstract class EditPlaylistNameBinding extends ViewDataBinding {
    public final EditText input;
    public final ImageView clearButton;
    public final TextView title;
    public final StatusTextView done;

    public EditPlaylistNameBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText input, ImageView clearButton, TextView title, StatusTextView done
        , TextView title1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.input = input;
        this.clearButton = clearButton;
        this.title = title;
        this.done = done;
    }
}
