/*
 * Success callback for saving playlist edits. It closes the progress dialog, toasts the
 * save-success text, posts EVENT_USER_UPDATE_PLAYLIST with a null payload and navigates back.
 */
package app.playlist.callback

import com.solsazo.tygsmusic.R
import com.solsazo.tygsmusic.ui.playlist.PlaylistDetailEditFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import listeners.ToastUtil

class PlaylistSaveSuccessAction(
    private val fragment: PlaylistDetailEditFragment,
) : Function1<Any, Unit> {
    override fun invoke(it: Any) {
        fragment.apply {
            dismissDialog()
            ToastUtil.show(getString(R.string.save_success))
            LiveEventBus.get<Any?>("EVENT_USER_UPDATE_PLAYLIST").post(null)
            navigateUp()
        }
    }
}
