/*
 * Holds direct references to the views of one layout: two image views, a title text view and four
 * linear containers. A concrete data binding subclass locates these views and hands them to this
 * constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BottomActionBarBinding extends ViewDataBinding {
    public final ImageView iconFirst;
    public final ImageView iconSecond;
    public final LinearLayout containerFirst;
    public final TextView titleView;
    public final LinearLayout containerSecond;
    public final LinearLayout containerThird;
    public final LinearLayout containerFourth;

    public BottomActionBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconFirst, ImageView iconSecond, LinearLayout containerFirst
        , TextView titleView, LinearLayout containerSecond, LinearLayout containerThird
        , LinearLayout containerFourth) {
        // ViewDataBinding keeps the binding component, the root view and the count of observed
        // local fields, and a Java constructor must run this call before it stores the view
        // fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.containerFirst = containerFirst;
        this.titleView = titleView;
        this.containerSecond = containerSecond;
        this.containerThird = containerThird;
        this.containerFourth = containerFourth;
    }
}
