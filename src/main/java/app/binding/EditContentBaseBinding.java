/*
 * Holds the views of an edit-content layout: an input field, a status text view and the child
 * binding of an included title layout. A subclass maps the views and passes them to the
 * constructor.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.solsazo.tygsmusic.ui.custom.StatusTextView;

public abstract class EditContentBaseBinding extends ViewDataBinding {
  @NonNull
  public final EditText input;

  @NonNull
  public final CommonTitleBinding titleInclude;

  @NonNull
  public final StatusTextView status;

  public EditContentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText input, CommonTitleBinding titleInclude, StatusTextView status) {
    super(_bindingComponent, _root, _localFieldCount);
    this.input = input;
    this.titleInclude = titleInclude;
    this.status = status;
  }
}
