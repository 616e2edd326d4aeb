/*
 * Callback that receives a PlaylistDetailFragment to act on it.
 */
package app.playlist.callback;

import com.solsazo.tygsmusic.ui.playlist.PlaylistDetailFragment;

public interface PlaylistDetailVisitor {
	void visit(PlaylistDetailFragment fragment);
}
