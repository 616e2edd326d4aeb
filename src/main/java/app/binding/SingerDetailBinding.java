/*
 * Abstract binding for a singer detail screen with an app bar, tab layout, view pager, back
 * button, subscribe button, banner container and an included title binding, all kept in final
 * public fields. Subclasses supply these views through the constructor and implement
 * setSingerInfo. Readers get the current singer through getSingerInfo.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.angcyo.tablayout.DslTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.solsazo.tygsmusic.logic.bean.SingerInfo;
import com.solsazo.tygsmusic.ui.custom.UserDetailSubscribeButton;

public abstract class SingerDetailBinding extends ViewDataBinding {

    // views
    public final AppBarLayout appBarLayout;
    public final CoordinatorLayout coordinatorLayout;
    public final DslTabLayout tabLayout;
    public final ImageButton backButton;
    public final AbstractSingerItemBinding titleInclude;
    public final LinearLayout infoLayout;
    public final TextView titleView;
    public final UserDetailSubscribeButton subscribeButton;
    public final FrameLayout bannerContainer;
    public final ViewPager viewPager;

    /**
     * This class never assigns this field, so it stays null until a subclass sets it.
     */
    protected SingerInfo singerInfo;

    public SingerDetailBinding(Object bindingComponent, View decoratorRoot, int numberOfBinding,
                                  AppBarLayout appBarLayout, CoordinatorLayout coordinatorLayout, DslTabLayout tabLayout, ImageButton backButton, AbstractSingerItemBinding titleInclude, LinearLayout infoLayout, CollapsingToolbarLayout toolbarLayout, TextView titleView, UserDetailSubscribeButton subscribeButton, FrameLayout frameLayout, ViewPager viewPager) {
        super(bindingComponent, decoratorRoot, numberOfBinding);
        this.appBarLayout = appBarLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.tabLayout = tabLayout;
        this.backButton = backButton;
        // titleInclude holds the binding of an included layout, not a view.
        this.titleInclude = titleInclude;
        this.infoLayout = infoLayout;
        this.titleView = titleView;
        this.subscribeButton = subscribeButton;
        // The parameter and field names differ here: frameLayout is stored as bannerContainer.
        this.bannerContainer = frameLayout;
        this.viewPager = viewPager;
    }

    /**
     * The field is protected, so with this getter Kotlin's "singerInfo = info" calls the setter.
     */
    public SingerInfo getSingerInfo() {
        return singerInfo;
    }

    /**
     * Abstract, so each subclass decides how the singer reaches the views; getSingerInfo returns
     * whatever that subclass stored in singerInfo.
     */
    public abstract void setSingerInfo(SingerInfo singerInfo);
}
