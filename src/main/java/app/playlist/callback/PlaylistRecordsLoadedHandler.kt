/*
 * Success handler for the song list request that sends the same records to the binding and
 * replaces the fragment adapter's list with them.
 */
package app.playlist.callback

import com.solsazo.tygsmusic.logic.bean.ListData
import com.solsazo.tygsmusic.logic.bean.SongInfo
import com.solsazo.tygsmusic.ui.playlist.PlaylistDetailFragment
import app.binding.PlaylistDetailBinding5

class PlaylistRecordsLoadedHandler(private val fragment: PlaylistDetailFragment) :
    (ListData<SongInfo>) -> Unit {
  override fun invoke(it: ListData<SongInfo>) {
    (fragment.binding as PlaylistDetailBinding5).setSongs(it.records)
    fragment.adapter.setList(it.records)
  }
}
