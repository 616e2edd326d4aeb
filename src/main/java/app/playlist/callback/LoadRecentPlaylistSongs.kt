/*
 * Success callback for recently played songs on the add-song screen. A non-empty result appends a
 * recently-played title row followed by the songs. In every case, a request for recommended songs
 * follows, so that section lands after the recent one.
 */
package app.playlist.callback

import com.solsazo.tygsmusic.R
import com.solsazo.tygsmusic.logic.bean.ListData
import com.solsazo.tygsmusic.logic.bean.SongInfo
import com.solsazo.tygsmusic.ui.playlist.PlaylistAddSongFragment
import ui.playmenu.SongAddAdapter

class LoadRecentPlaylistSongs(
    private val fragment: PlaylistAddSongFragment,
) : Function1<ListData<SongInfo>, Unit> {
    override fun invoke(it: ListData<SongInfo>) {
        if (it.records.isNotEmpty()) {
            fragment.apply {
                adapter.addData(SongAddAdapter.TitleData(getString(R.string.recently_play)))
                // Each song gets the item_song_add layout as its item type, unlike the TitleData
                // header row.
                it.records.forEach { song ->
                    song.mItemType = R.layout.item_song_add
                }
                adapter.addData(it.records)
            }
        }
        // This runs even when the recent list is empty, so recommendations still load.
        fragment.apply {
            val request = netViewModel.getRecommendSong()
            // c: success callback, d: error callback
            request.onSuccess = LoadRecommendSongs(fragment)
            request.onError = ToastErrorHandler
        }
    }
}
