/*
 * Read-only playlist record whose text fields may be null, while its numeric fields and the song
 * list may not.
 */
package com.solsazo.tygsmusic.logic.bean

data class PlaylistInfo(
    val available: Int,
    val category: Int,
    val intro: String?,
    val orderNo: Int,
    val plateId: Int,
    val playlistId: Int,
    val pubDate: String?,
    val subTitle: String?,
    val thumbnail: String?,
    val title: String?,
    val validDate: String?,
    val songList: List<SongInfo>
)
