/*
 * Menu action that opens the add-to-playlist dialog for one song, or asks a logged-out user to log
 * in, and then logs an analytics event. It runs with no arguments as a Function0. It keeps the
 * dialog in the adapter's playlistDialog field, and the showing check reads that field on the next
 * tap.
 */
package ui.playmenu

import android.app.Activity
import app.common.NullCheckUtil
import listeners.Analytics
import com.solsazo.tygsmusic.logic.bean.SongInfo
import com.solsazo.tygsmusic.ui.base.BaseFragment
import com.solsazo.tygsmusic.ui.playlist.PlaylistAddDialogFragment

class PlayMenuAddAction(
    val adapter: SongListAdapter,
    val song: SongInfo,
    val baseFragment: BaseFragment<*>
) : Function0<Unit>{
    override fun invoke() {
        if (adapter.userSessionManager.isUserLoggedIn) {
            // A dialog opens only when the adapter's is not showing, so repeated taps show one
            // dialog at a time.
            if (!NullCheckUtil.isShowing(adapter.playlistDialog)) {
                adapter.playlistDialog = PlaylistAddDialogFragment.newInstance(song)
                adapter.playlistDialog?.show(
                    baseFragment.childFragmentManager,
                    "PlaylistAddDialogFragment"
                )
            }
        } else {
            adapter.userSessionManager.showLoginDialog(adapter.context as Activity)
        }
        // This event is logged on every call: when a dialog opens, when one is already showing,
        // and when login is requested.
        Analytics.logEvent("play_item_menu_playlist", song.songId)
    }
}
