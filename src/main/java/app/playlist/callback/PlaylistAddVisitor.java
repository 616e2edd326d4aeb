/*
 * Callback that receives a PlaylistAddDialogFragment to act on it.
 */
package app.playlist.callback;

import com.solsazo.tygsmusic.ui.playlist.PlaylistAddDialogFragment;

public interface PlaylistAddVisitor {
	void visit(PlaylistAddDialogFragment fragment);
}
