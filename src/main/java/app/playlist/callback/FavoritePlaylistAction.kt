/*
 * Success callback that sets isFavorite to 1 on the detail object and rebinds it so the screen
 * redraws. The response value is ignored.
 */
package app.playlist.callback

import com.solsazo.tygsmusic.logic.bean.PlaylistDetailInfo
import com.solsazo.tygsmusic.ui.playlist.PlaylistDetailFragment

class FavoritePlaylistAction(
    private val info: PlaylistDetailInfo,
    private val fragment: PlaylistDetailFragment,
) : Function1<Any, Unit> {
    override fun invoke(it: Any) {
        info.isFavorite = 1
        fragment.binding.setPlaylistDetail(info)
    }
}
