/*
 * Abstract binding base keeping two TextViews: the one passed as statusBarViewParam becomes
 * firstText, and tvTitleParam becomes secondText.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBaseBinding extends ViewDataBinding {

    public final TextView firstText;
    public final TextView secondText;

    public TwoTextBaseBinding(Object Object, View view, int index, TextView statusBarViewParam, TextView tvTitleParam) {
        super(Object, view, index);
        this.firstText = statusBarViewParam;
        this.secondText = tvTitleParam;
    }

}
