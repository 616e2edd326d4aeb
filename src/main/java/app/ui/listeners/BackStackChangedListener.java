package app.ui.listeners;

import androidx.fragment.app.d0_2;
import androidx.fragment.app.o_2;

import com.solsazo.tygsmusic.ui.base.BaseFragment;
import com.solsazo.tygsmusic.ui.custom.NoReplaceNavHostFragment;

import java.util.List;

/**
 * 函数类（返回堆栈变化监听器）
 */
public final class BackStackChangedListener implements d0_2.m_2 {

    public final NoReplaceNavHostFragment host;

    public BackStackChangedListener(NoReplaceNavHostFragment host) {
        this.host = host;
    }

    @Override
    public final void a() {
        final NoReplaceNavHostFragment host = this.host;

        List<o_2> fragments = host.o().N();

        // The stack shrank: let the fragment now on top react
        if (fragments.size() < host.lastFragmentCount && !fragments.isEmpty()) {
            o_2 fragment = fragments.get(fragments.size() - 1);
            if (fragment instanceof BaseFragment) {
                fragment.b0();
            }
        }
        // The count is recorded after every change, including growth, so the next call compares
        // against the latest size.
        host.lastFragmentCount = fragments.size();
    }

}
