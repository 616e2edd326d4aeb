/*
 * Holds the root LinearLayout and the start, time and close TextViews of a time dialog as final
 * fields. The constructor takes the close view first, then start, then time, then the root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TimeDialogBindingBase extends ViewDataBinding {
    public final LinearLayout root;

    public final TextView tvClose;
    public final TextView tvStart;
    public final TextView tvTime;

    public TimeDialogBindingBase(Object obj, View view, int localFieldCount, TextView tvClose, TextView tvStart, TextView tvTime, LinearLayout linearLayout) {
        super(obj, view, localFieldCount);
        this.tvClose = tvClose;
        this.tvStart = tvStart;
        this.tvTime = tvTime;
        this.root = linearLayout;
    }
}
