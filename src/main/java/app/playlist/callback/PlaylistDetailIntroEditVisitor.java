/*
 * Callback that receives a PlaylistDetailIntroEditFragment to act on it.
 */
package app.playlist.callback;

import com.solsazo.tygsmusic.ui.playlist.PlaylistDetailIntroEditFragment;

public interface PlaylistDetailIntroEditVisitor {
	void visit(PlaylistDetailIntroEditFragment fragment);
}
