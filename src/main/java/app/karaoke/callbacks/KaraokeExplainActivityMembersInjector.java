/*
 * Declares the one hook that writes dependencies into a KaraokeExplainActivity.
 */
package app.karaoke.callbacks;

import com.solsazo.tygsmusic.ui.karaoke.KaraokeExplainActivity;

public interface KaraokeExplainActivityMembersInjector {
    void injectKaraokeExplainActivity(KaraokeExplainActivity activity);
}
