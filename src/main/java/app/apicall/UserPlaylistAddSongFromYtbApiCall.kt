/*
 * Adds a song from ytbVideoId, with its title, artist, genre and language ids, to a user playlist
 * through ApiClient, and reports the outcome on a RequestHolder's onSuccess or onError callbacks.
 */
package app.apicall

import androidx.fragment.app.RequestHolder
import api.ApiClient
import com.solsazo.tygsmusic.net.NetResource

internal suspend fun userPlaylistAddSongFromYtbApiCall(
    result: RequestHolder<Any?>,
    playlistId: Int?,
    ytbVideoId: String?,
    songTitle: String?,
    artistName: String?,
    genreId: Int?,
    langIdList: List<Int?>,
) {
    val resource = try {
        // Every argument, including nulls, is passed through unchanged and in the same order.
        ApiClient.service().userPlaylistAddSongFromYtb(
            playlistId,
            ytbVideoId,
            songTitle,
            artistName,
            genreId,
            langIdList,
        )
    } catch (err: Throwable) {
        // Callbacks are skipped once the request's job has been cancelled
        if (result.job?.isCancelled == true) return
        NetResource.handleException(err) { code, msg ->
            result.onError?.invoke(code, msg)
        }
        return
    }

    // A job cancelled during the request gets no callback, even when the response succeeds.
    if (result.job?.isCancelled == true) return

    NetResource.handleResult(resource, { resultData ->
        result.onSuccess?.invoke(resultData!!)
    }) { code, msg ->
        result.onError?.invoke(code, msg)
    }
}
