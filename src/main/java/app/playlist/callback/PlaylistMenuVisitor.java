/*
 * Callback that receives a PlaylistMenuDialogFragment to act on it.
 */
package app.playlist.callback;

import com.solsazo.tygsmusic.ui.playlist.PlaylistMenuDialogFragment;

public interface PlaylistMenuVisitor {
	void visit(PlaylistMenuDialogFragment fragment);
}
