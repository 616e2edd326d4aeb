/*
 * Uploads the current song's id and type to the play-history endpoint, suspending until the call
 * returns.
 */
package app.player

import api.ApiClient
import com.solsazo.tygsmusic.logic.bean.SongInfo

suspend fun savePlayHistory(controller: SongPlayController) {
    val currentItem = controller.currentItem as SongInfo
    val songId = currentItem.songId
    val type = currentItem.songType ?: ""
    ApiClient.getService().addPlayHistory(songId, type)
}
