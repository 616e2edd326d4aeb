package app.playlist.callback

import com.solsazo.tygsmusic.logic.bean.ListData
import com.solsazo.tygsmusic.ui.playlist.PlaylistDetailFragment
import app.binding.PlaylistDetailBinding5

class PlaylistRecordsLoadedHandler(private val fragment: PlaylistDetailFragment) :
    (ListData) -> Unit {
  override fun invoke(it: ListData) {
    (fragment.binding as PlaylistDetailBinding5).setSongs(it.records)
    fragment.adapter.loadSongs(it.records)
  }
}
