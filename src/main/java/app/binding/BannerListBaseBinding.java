/*
 * Abstract base for the banner list layout. It keeps the ad container, the status view and the
 * RecyclerView as final fields, so screens can reach them after binding. The subclass supplies
 * each of them from its bindings array.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.classic.common.MultipleStatusView;
import com.solsazo.tygsmusic.ui.custom.BannerAdContainer;

public abstract class BannerListBaseBinding extends ViewDataBinding {

    public final BannerAdContainer adContainer;
    public final MultipleStatusView multipleView;
    public final RecyclerView rvList;


    public BannerListBaseBinding(Object bindingComponent, View root, int localFieldCount, BannerAdContainer adContainer, MultipleStatusView multipleView, RecyclerView rvList) {
        super(bindingComponent, root, localFieldCount);
        this.adContainer = adContainer;
        this.multipleView = multipleView;
        this.rvList = rvList;
    }
}
