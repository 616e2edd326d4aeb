/*
 * Callback that receives a PlaylistCreateDialogFragment to act on it.
 */
package app.playlist.callback;

import com.solsazo.tygsmusic.ui.playlist.PlaylistCreateDialogFragment;

public interface PlaylistCreateVisitor {
	void visit(PlaylistCreateDialogFragment fragment);
}
