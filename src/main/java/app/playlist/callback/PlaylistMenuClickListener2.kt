/*
 * Click listener for the user-created playlist menu that dispatches on the clicked view's id; any
 * other id does nothing.
 */
package app.playlist.callback

import android.os.Bundle
import android.view.View
import com.solsazo.tygsmusic.R
import com.solsazo.tygsmusic.ui.playlist.PlaylistDetailByUserCreateFragment
import app.ui.listeners.MusicAlertDialog
import navigation.CollectionUtils

class PlaylistMenuClickListener2(private val fragment: PlaylistDetailByUserCreateFragment) :
    (View)->Unit {
  override fun invoke(v: View) {
    when (v.id) {
      R.id.tv_edit_playlist -> {
        // Edit opens the edit fragment and passes the current playlist detail as a serializable
        // argument under playlistDetailInfo.
        CollectionUtils.navigate(
            fragment.requireActivity(),
            R.id.action_to_playlistDetailEditFragment,
            Bundle().apply {
              // Throws if playlistInfo has not been set yet.
              val detailInfo = fragment.playlistInfo!!
              putSerializable("playlistDetailInfo", detailInfo)
            })
      }
      R.id.tv_delete_playlist -> {
        // Delete asks first: OK runs ConfirmDeletePlaylistAction and cancel only dismisses; run
        // returns the created dialog, which is then shown.
        MusicAlertDialog.Builder(fragment.requireContext()).run {
          setMessage(fragment.requireContext().getString(R.string.delete_ask))
          setOkText(fragment.requireContext().getString(R.string.dialog_ok))
          setCancelText(fragment.requireContext().getString(R.string.dialog_cancel))
          setOkListener(ConfirmDeletePlaylistAction(fragment))
          setCancelListener(DismissDialogAction2)
          create()
        }.show()
      }
    }
  }
}
