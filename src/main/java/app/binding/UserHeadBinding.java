/*
 * Binds an avatar and nickname header from a single UserInfo variable. setUserInfo, or setVariable
 * with id 12, stores the user, sets bit 0 and schedules a rebind. executeBindings then snapshots
 * and clears the bits. If bit 0 or the full-invalidation bit 1 is set, it loads the avatar with a
 * default head-portrait drawable and sets the nickname.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.solsazo.tygsmusic.R;
import com.solsazo.tygsmusic.logic.bean.UserInfo;

import app.adapter.TextBindingAdapter;
import imageload.BindingAdaptersKt;
import util.DrawableHelper;

public class UserHeadBinding extends UnLoginBinding {
   // bit 0: user info changed, bit 1: full invalidation
   public long mDirtyFlags = -1L;

   public UserHeadBinding(DataBindingComponent bindingComponent, View root) {
      // Passes no include table and no id map, so slots 0 to 2, the root LinearLayout, the avatar
      // and the nickname, are all located by mapBindings from the layout alone.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
   }

   private UserHeadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (ShapeableImageView) bindings[1], (TextView) bindings[2], (LinearLayout) bindings[0]);
      this.ivAvatar.setTag(null);
      this.tvNickname.setTag(null);
      this.llRoot.setTag(null);
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   protected void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }
      UserInfo info = this.userInfo;
      String avatar = null;
      // Mask 3 means both a new user (flags 1) and invalidateAll (flags 2) refresh the avatar and
      // the nickname together.
      long changed = dirtyFlags & 3L;
      String nickname;
      // A null user leaves the avatar and nickname null, so the default drawable is passed along
      // with a null url and the nickname is set to null.
      if (changed != 0L && info != null) {
         nickname = info.getNickname();
         avatar = info.getAvatar();
      } else {
         nickname = null;
      }
      if (changed != 0L) {
         ImageView imageView = this.ivAvatar;
         BindingAdaptersKt.loadImage(imageView, avatar, DrawableHelper.getDrawable(imageView.getContext(), R.drawable.icon_me_head_portrait_default));
         TextBindingAdapter.setText(this.tvNickname, nickname);
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         this.mDirtyFlags = 2L;
      }
      this.requestRebind();
   }

   @Override
   public void setUserInfo(UserInfo info) {
      this.userInfo = info;
      synchronized (this) {
         this.mDirtyFlags |= 1L;
      }
      // Uses the same id, 12, that setVariable routes to this setter.
      this.notifyPropertyChanged(12);
      this.requestRebind();
   }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (12 == variableId) {
            setUserInfo((UserInfo) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
