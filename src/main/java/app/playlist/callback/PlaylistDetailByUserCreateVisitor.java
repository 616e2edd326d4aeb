/*
 * Callback that receives a PlaylistDetailByUserCreateFragment to act on it.
 */
package app.playlist.callback;

import com.solsazo.tygsmusic.ui.playlist.PlaylistDetailByUserCreateFragment;

public interface PlaylistDetailByUserCreateVisitor {
	void visit(PlaylistDetailByUserCreateFragment fragment);
}
