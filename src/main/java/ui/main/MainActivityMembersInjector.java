package ui.main;

import com.solsazo.tygsmusic.ui.MainActivity;

/**
 * Receives member injection for a MainActivity instance.
 */
public interface MainActivityMembersInjector {
    void injectMainActivity(MainActivity activity);
}
