/*
 * Abstract base for the user-center screen binding. It stores the scroll root, a container, the
 * avatar image, the user name text, six function item views and two included bindings, one for the
 * logged-in state and one for the logged-out state. A userInfo variable is declared with an
 * abstract setter that the subclass supplies.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.solsazo.tygsmusic.logic.bean.UserInfo;
import com.solsazo.tygsmusic.ui.custom.UserFunctionItemView;

public abstract class UserCenterBaseBinding extends ViewDataBinding {
   public final FrameLayout flContainer;
   public final UserFunctionItemView functionFifth;
   public final UserFunctionItemView functionFirst;
   public final UserFunctionItemView functionFourth;
   public final UserFunctionItemView functionSecond;
   public final UserFunctionItemView functionSixth;
   public final UserFunctionItemView functionThird;
   public final ImageView ivHead;
   /**
    * Typed as UnLoginBinding, which UserHeadBinding in this code extends to show an avatar and a
    * nickname.
    */
   public final UnLoginBinding includeUnLogin;
   public final LoginBindingBase includeLogin;
   public final ScrollView svRoot;
   public final TextView tvUserName;
   /**
    * Declared here so a concrete subclass can read it while binding; it starts as null.
    */
   public UserInfo userInfo;

   public UserCenterBaseBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout flContainer, UserFunctionItemView functionFirst, UserFunctionItemView functionSecond, UserFunctionItemView functionThird, UserFunctionItemView functionFourth, UserFunctionItemView functionFifth, UserFunctionItemView functionSixth, ImageView ivHead, UnLoginBinding includeUnLogin, LoginBindingBase includeLogin, ScrollView svRoot, TextView tvUserName) {
      super(bindingComponent, root, localFieldCount);
      this.flContainer = flContainer;
      this.functionFirst = functionFirst;
      this.functionSecond = functionSecond;
      this.functionThird = functionThird;
      this.functionFourth = functionFourth;
      this.functionFifth = functionFifth;
      this.functionSixth = functionSixth;
      this.ivHead = ivHead;
      this.includeUnLogin = includeUnLogin;
      this.includeLogin = includeLogin;
      this.svRoot = svRoot;
      this.tvUserName = tvUserName;
   }

   /**
    * Abstract, so each concrete binding of this layout supplies how a new user updates its views.
    */
   public abstract void setUserInfo(UserInfo userInfo);
}
