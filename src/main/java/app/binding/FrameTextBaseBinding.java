/*
 * Abstract binding base keeping a FrameLayout and a TextView; the TextView arrives as the
 * statusBarViewParam argument and is stored in textView.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FrameTextBaseBinding extends ViewDataBinding {

    public final FrameLayout frameLayout;
    public final TextView textView;

    public FrameTextBaseBinding(Object Object, View view, int index, FrameLayout frameLayoutParam, TextView statusBarViewParam) {
        super(Object, view, index);
        this.frameLayout = frameLayoutParam;
        this.textView = statusBarViewParam;
    }

}
