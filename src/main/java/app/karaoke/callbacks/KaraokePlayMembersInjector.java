/*
 * Declares the one hook that writes dependencies into a KaraokePlayFragment.
 */
package app.karaoke.callbacks;

import com.solsazo.tygsmusic.ui.karaoke.KaraokePlayFragment;

public interface KaraokePlayMembersInjector {
    void injectKaraokePlayFragment(KaraokePlayFragment fragment);
}
