/*
 * Handles a loaded playlist detail by binding it, then chains a second request for that playlist's
 * songs.
 */
package app.playlist.callback

import androidx.fragment.app.RequestHolder
import androidx.lifecycle.viewModelScope
import app.apicall.PlaylistSongCall
import com.solsazo.tygsmusic.logic.bean.ListData
import com.solsazo.tygsmusic.logic.bean.PlaylistDetailInfo
import com.solsazo.tygsmusic.logic.bean.SongInfo
import com.solsazo.tygsmusic.ui.playlist.PlaylistDetailFragment
import kotlinx.coroutines.launch
import app.binding.PlaylistDetailBinding5

class PlaylistDetailLoadedHandler(private val fragment: PlaylistDetailFragment) :
    (PlaylistDetailInfo) -> Unit {
  override fun invoke(it: PlaylistDetailInfo) {
    (fragment.binding as PlaylistDetailBinding5).setPlaylistDetail(it)
    // Without a playlistId no song request is made, so only the detail itself is bound.
    if (fragment.playlistId != null) {
      val model = fragment.netViewModel
      val playlistId = fragment.playlistId!!
      val apiCall = RequestHolder<ListData<SongInfo>>(11)
      apiCall.job = model.viewModelScope.launch(block = PlaylistSongCall(apiCall, null, model, playlistId, 1, -1))
      // Songs go to PlaylistRecordsLoadedHandler on success, and failures go to
      // ToastMessageAction.
      val onSuccess = PlaylistRecordsLoadedHandler(fragment)
      val onError = ToastMessageAction
      apiCall.onSuccess = onSuccess
      apiCall.onError = onError
    }
  }
}
