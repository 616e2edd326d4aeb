/*
 * Declares the one hook that writes dependencies into a KaraokeSaveFragment.
 */
package app.karaoke.callbacks;

import com.solsazo.tygsmusic.ui.karaoke.KaraokeSaveFragment;

public interface KaraokeSaveMembersInjector {
    void injectKaraokeSaveFragment(KaraokeSaveFragment fragment);
}
