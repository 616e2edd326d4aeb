/*
 * Holds the Banner, its BannerIndicator and the MultipleStatusView of a banner layout as final
 * fields. A subclass passes them to the constructor after mapping the view tree, and they stay
 * fixed for the binding's lifetime.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.classic.common.MultipleStatusView;
import com.solsazo.tygsmusic.ui.custom.BannerIndicator;
import com.youth.banner.Banner;

public abstract class BannerBindingBase extends ViewDataBinding {
    public final Banner banner;
    public final BannerIndicator bannerIndicator;

    public final MultipleStatusView multipleView;

    public BannerBindingBase(Object obj, View view, int localFieldCount, Banner banner, BannerIndicator bannerIndicator, MultipleStatusView multipleStatusView) {
        super(obj, view, localFieldCount);
        this.banner = banner;
        this.bannerIndicator = bannerIndicator;
        this.multipleView = multipleStatusView;
    }
}
