/*
 * Menu action that shares one song through ShareHelper, passing the fragment and its network view
 * model, and then logs a share event.
 */
package ui.playmenu

import app.list.ShareHelper
import listeners.Analytics
import com.solsazo.tygsmusic.logic.bean.SongInfo
import com.solsazo.tygsmusic.logic.vm.NetViewModel
import com.solsazo.tygsmusic.ui.base.BaseFragment

class PlayMenuShareAction(
    val baseFragment: BaseFragment<*>,
    val song: SongInfo,
    val adapter: SongListAdapter

) : Function0<Unit>{
    override fun invoke() {
        ShareHelper.shareRecommend(
            baseFragment,
            baseFragment.netViewModel,
            song.songId,
            // Share source matching the song's type, playlist song otherwise
            ShareHelper.ShareSource.values().find { it.code == (song.songType ) }
                ?: ShareHelper.ShareSource.PLAYLIST_SONG
        )
        Analytics.logEvent("play_item_menu_share", song.songId)
    }
}
