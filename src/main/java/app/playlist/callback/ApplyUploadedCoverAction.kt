/*
 * Upload success callback for the playlist edit screen: it closes the progress dialog, keeps the
 * upload result and copies its thumbnail into the detail before rebinding.
 */
package app.playlist.callback

import com.solsazo.tygsmusic.logic.bean.UploadFileInfo
import com.solsazo.tygsmusic.ui.playlist.PlaylistDetailEditFragment

class ApplyUploadedCoverAction(
    private val fragment: PlaylistDetailEditFragment,
) : Function1<UploadFileInfo, Unit> {
    override fun invoke(it: UploadFileInfo) {
        fragment.apply {
            dismissDialog()
            uploadFileInfo = it
            // With no detail loaded, the thumbnail is dropped but the rebind still runs.
            playlistDetailInfo?.thumbnail = it.thumbnail
            bindPlaylistDetail()
        }
    }
}
