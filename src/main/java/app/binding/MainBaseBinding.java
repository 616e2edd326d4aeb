/*
 * Abstract binding base for the main screen. It exposes the screen's containers, the bottom
 * navigation, two fragment hosts and the NoScrollViewPager as public final fields, each set once
 * in the constructor from views a subclass has already looked up.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.solsazo.tygsmusic.ui.custom.BottomChildView;
import com.solsazo.tygsmusic.ui.custom.BottomNavigationView;
import com.solsazo.tygsmusic.ui.custom.NoScrollViewPager;

public abstract class MainBaseBinding extends ViewDataBinding {

    public final FrameLayout webContainer;
    public final FrameLayout ytbContainer;
    public final LinearLayout navContainer;
    public final BottomNavigationView bottomNavigation;
    public final FragmentContainerView mainFragment;
    public final FragmentContainerView playDetailFragment;
    public final NoScrollViewPager viewPager;

    /**
     * Parameter order is fixed by MainActivityBinding's call. Swapping two arguments of the same
     * type, such as the two FrameLayouts or the two FragmentContainerViews, still compiles but
     * wires the wrong view.
     */
    public MainBaseBinding(Object Object, View view, int index, BottomChildView one, BottomChildView two, BottomChildView song, BottomChildView me, FrameLayout webContainerParam, FrameLayout ytbContainerParam, LinearLayout navContainerParam, BottomNavigationView bottomNavigationParam, FragmentContainerView mainFragmentParam, FragmentContainerView playDetailFragmentParam, NoScrollViewPager viewPagerParam) {
        super(Object, view, index);
        this.webContainer = webContainerParam;
        this.ytbContainer = ytbContainerParam;
        this.navContainer = navContainerParam;
        this.bottomNavigation = bottomNavigationParam;
        this.mainFragment = mainFragmentParam;
        this.playDetailFragment = playDetailFragmentParam;
        this.viewPager = viewPagerParam;
    }

}
