/*
 * Success callback for recommended songs on the add-song screen. A non-empty result is appended
 * after a recommend title row, with each song typed as item_song_add. An empty result adds
 * nothing, not even the title.
 */
package app.playlist.callback

import com.solsazo.tygsmusic.R
import com.solsazo.tygsmusic.logic.bean.ListData
import com.solsazo.tygsmusic.logic.bean.SongInfo
import com.solsazo.tygsmusic.ui.playlist.PlaylistAddSongFragment
import ui.playmenu.SongAddAdapter

class LoadRecommendSongs(
    private val fragment: PlaylistAddSongFragment,
) : Function1<ListData<SongInfo>, Unit> {
    override fun invoke(it: ListData<SongInfo>) {
        if (it.records.isNotEmpty()) {
            fragment.apply {
                adapter.addData(SongAddAdapter.TitleData(getString(R.string.jx_recommend)))
                it.records.forEach { song ->
                    song.mItemType = R.layout.item_song_add
                }
                adapter.addData(it.records)
            }
        }
    }
}
