package listeners

import android.view.View
import app.home.PlateOneProvider
import app.home.SongClickListener

/** Plate 1's play button: plays all songs of the plate's playlists from the first. */
class PlayClickListener(
    private val item: PlateOneProvider.PlateProviderData,
    private val provider: PlateOneProvider,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val songs = item.data?.playList.orEmpty().flatMap { it.songList }.toMutableList()
        SongClickListener.play(provider.fragment, songs, 0)
    }
}
