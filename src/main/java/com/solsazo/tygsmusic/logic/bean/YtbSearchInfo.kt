/*
 * Holds one video search result and converts it into a SongInfo. The companion's convert reads the
 * video code from the url's query, copies the duration, thumbnail, name, view count and uploader
 * name into a SongInfo built from positional arguments, and marks it as search data.
 */
package com.solsazo.tygsmusic.logic.bean

import android.net.Uri

data class YtbSearchInfo(
    val duration: Int,
    val infoType: String,
    val name: String,
    val serviceId: Int,
    val streamType: String,
    val textualUploadDate: String,
    val thumbnailUrl: String,
    val uploadDate: UploadDate,
    val uploaderName: String,
    val uploaderUrl: String,
    val uploaderVerified: Boolean,
    val url: String,
    val viewCount: Long
) {

    companion object {
        fun convert(ytbInfo: YtbSearchInfo): SongInfo {
            var songCode:String? = ""
            try{
                // Uri.getQueryParameter returns null when the url has no v parameter, and any
                // exception leaves songCode as the empty string; a url ending in watch?v=abc gives
                // abc.
                val uri = Uri.parse(ytbInfo.url)
                songCode = uri.getQueryParameter("v")
            }catch (e: Exception){

            }
            var songInfo = SongInfo(
                0,
                null,
                1,
                null,
                ytbInfo.duration.toLong(),
                0,
                0,
                0,
                0,
                ytbInfo.thumbnailUrl,
                ytbInfo.name,
                null,
                null,
                null,
                songCode,
                null,
                ytbInfo.viewCount,
                ytbInfo.uploaderName,
                "9",
                0,
                0,
                null
            )
            // Set after construction because it is not one of the constructor arguments passed
            // above.
            songInfo.isYtbSearchData = true
            return songInfo
        }
    }
    data class UploadDate(
        val isApproximation: Boolean,
        val offsetDateTime: OffsetDateTime
    )

    class OffsetDateTime
}
