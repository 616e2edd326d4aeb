/*
 * Confirm handler for the delete-playlist alert. It shows the fragment's dialog, launches
 * DeleteUserPlaylistApiCall in the network view model's scope, and sets OnPlaylistDeletedAction
 * and CreateFragmentErrorCallback as the request's handlers before closing the alert.
 */
package app.playlist.callback

import androidx.lifecycle.viewModelScope
import app.apicall.DeleteUserPlaylistApiCall
import com.solsazo.tygsmusic.ui.playlist.PlaylistDetailByUserCreateFragment
import kotlinx.coroutines.launch
import app.ui.listeners.MusicAlertDialog
import androidx.fragment.app.RequestHolder

class ConfirmDeletePlaylistAction(private val fragment: PlaylistDetailByUserCreateFragment) :
    (MusicAlertDialog) -> Unit {
  override fun invoke(dialog: MusicAlertDialog) {
    val flag = PlaylistDetailByUserCreateFragment.DEFAULT_VALUE
    fragment.showDialog(false)
    val model = fragment.netViewModel
    val playlistIds = fragment.playlistId
    // A null playlistId stays null here and is passed to the call as is.
    val playlistId = playlistIds?.toString()
    var apiCall = RequestHolder<Any>(11)
    apiCall.job = model.viewModelScope.launch(block = DeleteUserPlaylistApiCall(apiCall, null, model, playlistId))
    val onSuccess = OnPlaylistDeletedAction(fragment)
    val onError = CreateFragmentErrorCallback(fragment)
    apiCall.onSuccess = onSuccess
    apiCall.onError = onError

    dialog.dismiss()
  }
}
