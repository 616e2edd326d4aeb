/*
 * Callback that receives a PlaylistFragment to act on it.
 */
package app.playlist.callback;

import com.solsazo.tygsmusic.ui.playlist.PlaylistFragment;

public interface PlaylistVisitor {
	void visit(PlaylistFragment fragment);
}
