/*
 * Callback that receives a PlaylistAddSongFragment to act on it.
 */
package app.playlist.callback;

import com.solsazo.tygsmusic.ui.playlist.PlaylistAddSongFragment;

public interface PlaylistAddSongVisitor {
	void visit(PlaylistAddSongFragment fragment);
}
