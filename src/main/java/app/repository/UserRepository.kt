/*
 * Thin suspend wrappers over the shared ApiClient service, returning its NetResource results
 * unchanged; favoriteYtbSong has no endpoint of its own and reuses submitRecord.
 */
package app.repository

import api.ApiClient
import com.solsazo.tygsmusic.logic.bean.UserInfo
import com.solsazo.tygsmusic.net.NetResource
import java.util.Locale
import java.util.TimeZone

class UserRepository {
    suspend fun submitRecord(code: Int?, name: String?, value: String?, extra: String?, flag: Int?): NetResource<Any?> {
        // The last argument is always a one-element list holding 0.
        return ApiClient.getService().submitRecord(code, name, value, extra, flag, arrayOf(0).toList())
    }

    suspend fun getUserInfo(id: Int?, openId: String?): NetResource<UserInfo?> {
        // Sends the default locale's language in lowercase, for example "en", and the default time
        // zone's short name without daylight time, for example "PST".
        return ApiClient.getService().getUserInfo(id, openId, Locale.getDefault().language.lowercase(), TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT))
    }

    suspend fun favoriteSong(songId: String, songType: String?) = ApiClient.getService().favoriteSong(songId, songType)
    suspend fun unFavoriteSong(songId: String, songType: String?) = ApiClient.getService().unFavoriteSong(songId, songType)
    /**
     * Positional mapping: duration becomes code, thumbnail becomes name, title becomes value,
     * videoId becomes extra and viewCount becomes flag.
     */
    suspend fun favoriteYtbSong(duration: Int?, thumbnail: String?, title: String?, videoId: String?, viewCount: Int?) =
        submitRecord(duration, thumbnail, title, videoId, viewCount)
}
