package app.home;

import com.solsazo.tygsmusic.ui.home.EmptyFragment;

/**
 * Receives member injection for a EmptyFragment instance.
 */
public interface EmptyFragmentMembersInjector {
    void injectEmptyFragment(EmptyFragment fragment);
}
