package app.playlist.callback

import androidx.fragment.app.l0_2
import androidx.lifecycle.viewModelScope
import app.apicall.PlaylistSongCall
import com.solsazo.tygsmusic.logic.bean.PlaylistDetailInfo
import com.solsazo.tygsmusic.ui.playlist.PlaylistDetailFragment
import coroutine.CoroutineLauncher
import app.binding.PlaylistDetailBinding5

class PlaylistDetailLoadedHandler(private val fragment: PlaylistDetailFragment) :
    (PlaylistDetailInfo) -> Unit {
  override fun invoke(it: PlaylistDetailInfo) {
    (fragment.binding as PlaylistDetailBinding5).setPlaylistDetail(it)
    // Details are bound first, and songs are fetched only when a playlist id is present.
    if (fragment.playlistId != null) {
      val model = fragment.netViewModel
      // This re-reads the id with !! after the null check and throws if it was cleared in between.
      val playlistId = fragment.playlistId!!
      val apiCall = l0_2<Any?>(11)
      apiCall.b = CoroutineLauncher.launch(
          model.viewModelScope, null, null, PlaylistSongCall(apiCall, null, model, playlistId, 1, -1), 3, null)
      val onSuccess = PlaylistRecordsLoadedHandler(fragment)
      val onError = ToastMessageAction
      apiCall.c = onSuccess
      apiCall.d = onError
    }
  }
}
