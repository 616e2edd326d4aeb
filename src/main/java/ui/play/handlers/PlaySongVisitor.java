/*
 * Visitor hook that receives the song detail fragment.
 */
package ui.play.handlers;

import com.solsazo.tygsmusic.ui.play.PlayDetailSongFragment;

public interface PlaySongVisitor {
    void visitPlaySong(PlayDetailSongFragment playDetailSongFragment);
}
