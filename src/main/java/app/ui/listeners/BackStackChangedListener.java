/*
 * Tracks the host's child fragment count across back stack changes and calls onResume on the top
 * fragment only after the count drops, and only when that fragment is a BaseFragment.
 */
package app.ui.listeners;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.solsazo.tygsmusic.ui.base.BaseFragment;
import com.solsazo.tygsmusic.ui.custom.NoReplaceNavHostFragment;

import java.util.List;

/**
 * 函数类（返回堆栈变化监听器）
 */
public final class BackStackChangedListener implements FragmentManager.OnBackStackChangedListener {

    public final NoReplaceNavHostFragment host;

    public BackStackChangedListener(NoReplaceNavHostFragment host) {
        this.host = host;
    }

    @Override
    public final void onBackStackChanged() {
        final NoReplaceNavHostFragment host = this.host;

        List<Fragment> fragments = host.getChildFragmentManager().getFragments();

        // The stack shrank: let the fragment now on top react
        if (fragments.size() < host.lastFragmentCount && !fragments.isEmpty()) {
            Fragment fragment = fragments.get(fragments.size() - 1);
            if (fragment instanceof BaseFragment) {
                fragment.onResume();
            }
        }
        // Stored on every change, growth and 0 included, so the next comparison starts from the
        // latest size.
        host.lastFragmentCount = fragments.size();
    }

}
