/*
 * Abstract binding base exposing one title TextView as a public final field, set from the
 * subclass's constructor argument.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleBaseBinding extends ViewDataBinding {

    public final TextView titleText;

    public TitleBaseBinding(Object Object, View view, int index, TextView tvTitleParam, int statusBarView) {
        super(Object, view, index);
        this.titleText = tvTitleParam;
    }

}
