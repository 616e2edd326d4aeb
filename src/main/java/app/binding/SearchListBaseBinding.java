/*
 * Holds the views of a search screen: an input with clear and search buttons, a nested header
 * binding, a container, a multiple-status view and a results list. The constructor only stores
 * what a subclass passes in.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.classic.common.MultipleStatusView;

public abstract class SearchListBaseBinding extends ViewDataBinding {
  @NonNull
  public final EditText input;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final ImageView searchButton;

  /**
   * A child binding rather than a view.
   */
  @NonNull
  public final SearchLayoutBaseBinding header;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final MultipleStatusView statusView;

  @NonNull
  public final RecyclerView list;

  public SearchListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText input, ImageView clearButton, ImageView searchButton, SearchLayoutBaseBinding header,
      LinearLayout container, MultipleStatusView statusView, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.input = input;
    this.clearButton = clearButton;
    this.searchButton = searchButton;
    this.header = header;
    this.container = container;
    this.statusView = statusView;
    this.list = list;
  }
}
