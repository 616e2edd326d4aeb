/*
 * Abstract binding base for a logged-out user header. It holds the avatar image, nickname text and
 * root layout found in the layout, plus the bound user. setUserInfo is left to the generated
 * subclass, which decides how the user reaches the views.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.imageview.ShapeableImageView;
import com.solsazo.tygsmusic.logic.bean.UserInfo;

public abstract class UnLoginBinding extends ViewDataBinding {
    public final ShapeableImageView ivAvatar;
    public final TextView tvNickname;
    public final LinearLayout llRoot;
    public UserInfo userInfo;

    public UnLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ShapeableImageView ivAvatar
        , TextView tvNickname
        , LinearLayout llRoot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAvatar = ivAvatar;
        this.tvNickname = tvNickname;
        this.llRoot = llRoot;
    }
    public abstract void setUserInfo(UserInfo userInfo);
}
