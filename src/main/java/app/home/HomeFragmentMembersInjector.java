package app.home;

import com.solsazo.tygsmusic.ui.home.HomeFragment;

/**
 * Receives member injection for a HomeFragment instance.
 */
public interface HomeFragmentMembersInjector {
    void injectHomeFragment(HomeFragment fragment);
}
