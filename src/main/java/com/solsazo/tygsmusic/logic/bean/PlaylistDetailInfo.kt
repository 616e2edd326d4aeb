/*
 * Describes a playlist and its songs, and is Serializable so it can go through Java serialization.
 */
package com.solsazo.tygsmusic.logic.bean

import java.io.Serializable

/**
 * intro, isFavorite and thumbnail are var, so they can change after loading; SongInfo must also be
 * Serializable for a non-null songList to serialize.
 */
data class PlaylistDetailInfo(
    val available: Int,
    val category: Int,
    val favoriteId: Int,
    var intro: String?,
    var isFavorite: Int,
    val orderNo: Int,
    val plateId: Int,
    val playlistId: Int,
    val pubDate: String?,
    val songList: List<SongInfo>?,
    val subTitle: String?,
    var thumbnail: String?,
    val title: String?,
    val userPlayListId: Int,
    val validDate: String?
): Serializable
