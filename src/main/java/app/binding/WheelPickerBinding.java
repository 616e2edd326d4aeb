/*
 * Abstract binding that keeps a NumberWheelLayout and a title text view from a layout in final
 * fields, after passing the component, root and observed-field count to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.github.gzuliyujiang.wheelpicker.widget.NumberWheelLayout;

public abstract class WheelPickerBinding extends ViewDataBinding {
    public final NumberWheelLayout wheelLayout;
    public final TextView titleView;

    public WheelPickerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , NumberWheelLayout wheelLayout, TextView cancelView, TextView titleView
        , TextView confirmView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.wheelLayout = wheelLayout;
        this.titleView = titleView;
    }
}
