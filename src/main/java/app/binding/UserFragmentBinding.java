/*
 * Binds the user screen: a FrameLayout root, an inner FrameLayout holding two included user-header
 * layouts, a scroll view of function items, a logout text, a title bar and a message icon, with
 * one variable, UserInfo. setUserInfo marks bit 4 and schedules a pass. executeBindings hands the
 * info to includeUnLogin when bit 4 or the full-rebind bit 8 is set, then runs both included
 * bindings. Pending checks and invalidation cover those included bindings too.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.solsazo.tygsmusic.R;
import com.solsazo.tygsmusic.logic.bean.UserInfo;
import com.solsazo.tygsmusic.ui.custom.UserFunctionItemView;

public class UserFragmentBinding extends UserCenterBaseBinding {

    /**
     * Slot 1 includes layout_user_un_login as slot 2 and layout_user_logged as slot 3.
     */
    public static final ViewDataBinding.IncludedLayouts includes;

    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    public final FrameLayout boundView0;

    public final FrameLayout boundView1;

    public UserFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, includes, viewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long j;
        synchronized (this) {
            // Reading and clearing the flags in one locked step keeps a concurrent setUserInfo
            // from being lost: it lands in this pass or sets bits for the next one.
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        UserInfo userInfo = this.userInfo;
        // Mask 12 is bits 8 and 4, so a new UserInfo or a full rebind pushes the current value to
        // includeUnLogin, null included.
        if ((j & 12) != 0) {
            this.includeUnLogin.setUserInfo(userInfo);
        }
        executeBindingsOn(this.includeLogin);
        executeBindingsOn(this.includeUnLogin);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.includeLogin.hasPendingBindings() || this.includeUnLogin.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // This full-rebind bit replaces any partial flags, and both included bindings are
            // invalidated as well.
            this.dirtyFlags = 8L;
        }
        this.includeLogin.invalidateAll();
        this.includeUnLogin.invalidateAll();
        requestRebind();
    }

    @Override // app.binding.UserCenterBaseBinding
    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        // Property id 12 matches the id setVariable routes to setUserInfo.
        notifyPropertyChanged(12);
        requestRebind();
    }

    private UserFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 2 is the local observed-field count. Slots 2 and 3 arrive as the two included
        // bindings, cast to the types the base expects. The other slots follow viewsWithIds; for
        // example, slot 12 is fl_title and slot 11 is tv_logout.
        super(bindingComponent, view, 2, (FrameLayout) bindings[12], (UserFunctionItemView) bindings[7], (UserFunctionItemView) bindings[6], (UserFunctionItemView) bindings[8], (UserFunctionItemView) bindings[9], (UserFunctionItemView) bindings[10], (UserFunctionItemView) bindings[5], (ImageView) bindings[13], (UnLoginBinding) bindings[3], (LoginBindingBase) bindings[2], (ScrollView) bindings[4], (TextView) bindings[11]);
        this.dirtyFlags = -1L;
        ViewDataBinding viewDataBinding = this.includeUnLogin;
        if (viewDataBinding != null) {
            // Each include is registered as contained, so its rebinds run through this binding.
            setContainedBinding(viewDataBinding);
        }
        ViewDataBinding viewDataBinding2 = this.includeLogin;
        if (viewDataBinding2 != null) {
            setContainedBinding(viewDataBinding2);
        }
        // Slots 0 and 1 are kept in this class's own fields, and their mapping tags are cleared.
        this.boundView0 = (FrameLayout) bindings[0];
        this.boundView0.setTag(null);
        this.boundView1 = (FrameLayout) bindings[1];
        this.boundView1.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        ViewDataBinding.IncludedLayouts layouts = new ViewDataBinding.IncludedLayouts(14);
        includes = layouts;
        layouts.setIncludes(1, new String[]{"layout_user_un_login", "layout_user_logged"}, new int[]{2, 3}, new int[]{R.layout.layout_user_un_login, R.layout.layout_user_logged});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.sv_content, 4);
        viewsWithIds.put(R.id.func_subscribe_singer, 5);
        viewsWithIds.put(R.id.func_karaoke_save, 6);
        viewsWithIds.put(R.id.func_app_feedback, 7);
        viewsWithIds.put(R.id.func_rate_app, 8);
        viewsWithIds.put(R.id.func_recommend_friend, 9);
        viewsWithIds.put(R.id.func_setting, 10);
        viewsWithIds.put(R.id.tv_logout, 11);
        viewsWithIds.put(R.id.fl_title, 12);
        viewsWithIds.put(R.id.iv_message, 13);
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
