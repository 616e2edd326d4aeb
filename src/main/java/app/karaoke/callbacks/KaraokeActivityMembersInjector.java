/*
 * Declares the one hook that writes dependencies into a KaraokeActivity.
 */
package app.karaoke.callbacks;

import com.solsazo.tygsmusic.ui.karaoke.KaraokeActivity;

public interface KaraokeActivityMembersInjector {
    void injectKaraokeActivity(KaraokeActivity activity);
}
