/*
 * Success callback in the add dialog that calls addSongToSelectedPlaylists, the same step
 * AddToPlaylistErrorHandler takes for ERROR_5110.
 */
package app.playlist.callback

import com.solsazo.tygsmusic.ui.playlist.PlaylistAddDialogFragment

class RefreshAddDialogAction(
    private val fragment: PlaylistAddDialogFragment,
) : Function1<Any, Unit> {
    override fun invoke(it: Any) {
        fragment.apply {
            addSongToSelectedPlaylists()
        }
    }
}
