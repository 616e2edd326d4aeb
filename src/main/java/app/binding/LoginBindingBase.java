/*
 * Keeps the root LinearLayout and the tv_login TextView of a login layout as final fields, set
 * once by a subclass after it has mapped the view tree.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LoginBindingBase extends ViewDataBinding {
    public final LinearLayout root;

    public final TextView tvLogin;

    public LoginBindingBase(Object obj, View view, int localFieldCount, TextView tvLogin, LinearLayout linearLayout) {
        super(obj, view, localFieldCount);
        this.tvLogin = tvLogin;
        this.root = linearLayout;
    }
}
