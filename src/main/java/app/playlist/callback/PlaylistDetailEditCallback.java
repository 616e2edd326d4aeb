/*
 * Single-method callback that receives a PlaylistDetailEditFragment; implementers decide what is
 * done with it.
 */
package app.playlist.callback;

import com.solsazo.tygsmusic.ui.playlist.PlaylistDetailEditFragment;

public interface PlaylistDetailEditCallback {
   void onPlaylistDetailEdit(PlaylistDetailEditFragment fragment);
}
