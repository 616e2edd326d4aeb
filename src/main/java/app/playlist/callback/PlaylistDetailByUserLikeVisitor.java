/*
 * Callback that receives a PlaylistDetailByUserLikeFragment to act on it.
 */
package app.playlist.callback;

import com.solsazo.tygsmusic.ui.playlist.PlaylistDetailByUserLikeFragment;

public interface PlaylistDetailByUserLikeVisitor {
	void visit(PlaylistDetailByUserLikeFragment fragment);
}
