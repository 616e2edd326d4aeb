/*
 * Single-method callback that receives a PlayDetailLyricsFragment through onLyricsReady.
 */
package ui.play.handlers;

import com.solsazo.tygsmusic.ui.play.PlayDetailLyricsFragment;

public interface LyricsCallback {

    void onLyricsReady(PlayDetailLyricsFragment playDetailLyricsFragment);
}
