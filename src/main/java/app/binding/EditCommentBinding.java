/*
 * Abstract binding that keeps a layout's text input, confirm text view and status view in final
 * fields, which a concrete subclass supplies through this constructor.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.solsazo.tygsmusic.ui.custom.StatusTextView;

public abstract class EditCommentBinding extends ViewDataBinding {
    public final EditText input;
    public final TextView confirm;
    public final StatusTextView status;

    public EditCommentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText input, TextView confirm, StatusTextView status, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.input = input;
        this.confirm = confirm;
        this.status = status;
    }
}
