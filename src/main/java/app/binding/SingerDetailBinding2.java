package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.angcyo.tablayout.DslTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.solsazo.tygsmusic.R;
import com.solsazo.tygsmusic.logic.bean.SingerInfo;
import com.solsazo.tygsmusic.ui.custom.UserDetailSubscribeButton;

import app.adapter.TextBindingAdapter;

/**
 * Binding for the singer detail screen. Its only variable is the singer info, which goes to
 * titleView and to the included title layout.
 */
public class SingerDetailBinding2 extends SingerDetailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final FrameLayout frameLayout;

    // bit 1: singer info changed, bit 2: full rebind requested
    public long mDirtyFlags = -1L;

    static {
        // Twelve binding slots cover indices 0 through 11 below. Slot 1 hosts one include, and
        // that include's binding lands in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, new String[]{"layout_user_detail"}, new int[]{3}, new int[]{R.layout.layout_user_detail});
        // These views are found by id only, carry no expressions, and map to the slots listed.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coordinator_layout, 4);
        sViewsWithIds.put(R.id.app_bar, 5);
        sViewsWithIds.put(R.id.toolbar_layout, 6);
        sViewsWithIds.put(R.id.dsl_tab, 7);
        sViewsWithIds.put(R.id.vp_layout, 8);
        sViewsWithIds.put(R.id.ll_title, 9);
        sViewsWithIds.put(R.id.ib_back, 10);
        sViewsWithIds.put(R.id.tv_sub_btn, 11);
    }

    public SingerDetailBinding2(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private SingerDetailBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 1
                , (AppBarLayout) bindings[5]
                , (CoordinatorLayout) bindings[4]
                , (DslTabLayout) bindings[7]
                , (ImageButton) bindings[10]
                , (AbstractSingerItemBinding) bindings[3]
                , (LinearLayout) bindings[9]
                , (CollapsingToolbarLayout) bindings[6]
                , (TextView) bindings[2]
                , (UserDetailSubscribeButton) bindings[11]
                , (FrameLayout) bindings[0]
                , (ViewPager) bindings[8]
        );
        // Links the include back to this binding, so the include's rebind requests go through this
        // parent.
        if (this.titleInclude != null) {
            this.titleInclude.setContainingBinding(this);
        }
        // Slot 1 is the view hosting the include. Its layout tag is cleared like the other bound
        // views.
        this.frameLayout = (FrameLayout) bindings[1];
        this.frameLayout.setTag(null);
        this.titleView.setTag(null);
        this.bannerContainer.setTag(null);
        setRootTag(root);
        // The -1 start value sets every bit. This call replaces it with the full-rebind bit, so
        // the first frame binds.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts as pending here.
        if (titleInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is the full-rebind bit. setSingerInfo sets 2, and executeBindings tests 0x6 (2 |
            // 4), so either one rebinds.
            mDirtyFlags = 4L;
        }
        // titleInclude is used without a null check here and in later methods, so the layout must
        // always supply it.
        titleInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (7 == variableId) {
            setSingerInfo((SingerInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSingerInfo(@Nullable SingerInfo singerInfo) {
        this.singerInfo = singerInfo;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock, then binding runs outside it. A setter called
        // meanwhile sets a fresh bit and schedules another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String name = null;
        com.solsazo.tygsmusic.logic.bean.SingerInfo singerInfo = this.singerInfo;

        if ((dirtyFlags & 0x6L) != 0) {
                if (singerInfo != null) {
                    // read singerInfo.name
                    name = singerInfo.getName();
                }
        }
        // A null singer still reaches this step, so the include gets null and titleView gets a
        // null name.
        if ((dirtyFlags & 0x6L) != 0) {
            this.titleInclude.setSinger(singerInfo);
            TextBindingAdapter.setText(this.titleView, name);
        }
        // The include runs last, so it sees the singer just set on it.
        executeBindingsOn(titleInclude);
    }
}
