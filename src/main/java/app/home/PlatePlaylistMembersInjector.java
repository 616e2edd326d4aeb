package app.home;

import com.solsazo.tygsmusic.ui.home.PlatePlaylistFragment;

/**
 * Receives member injection for a PlatePlaylistFragment instance.
 */
public interface PlatePlaylistMembersInjector {
    void injectPlatePlaylistFragment(PlatePlaylistFragment fragment);
}
