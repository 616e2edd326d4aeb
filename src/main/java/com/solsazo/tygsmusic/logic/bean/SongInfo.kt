/*
 * Holds one song's record and exposes it to a player through PlayItem and to a home list through
 * HomeItem, and being Serializable it can be written out as a whole.
 */
package com.solsazo.tygsmusic.logic.bean

import listitem.HomeItem
import app.player.PlayItem
import java.io.Serializable

data class SongInfo(
    val dataId: Int,
    val allowed: String?,
    val available: Int,
    val blocked: String?,
    val duration: Long,
    val laudNum: Int,
    val orderNo: Int,
    val playlistId: Int,
    val songId: Int,
    val thumbnail: String?,
    val title: String?,
    val titleCht: String?,
    val titleZh: String?,
    val validDate: String?,
    val videoId: String?,
    val bzVideoId: String?,
    val viewCount: Long,
    val singerName: String?,
    val songType: String?,
    var isFavorite : Int?,
    var isLaud : Int?,
    val lyrics: String?) : PlayItem,Serializable, HomeItem {

    /**
     * Returned by getItemType; it starts at 0 and is not a constructor field, so callers can
     * change it afterwards.
     */
    var mItemType = 0;

    var isAddPlaylist : Boolean = false;

    var isYtbSearchData =false

    override fun getDataPlayId(): String {
        return "${songId}"
    }

    fun getDataPlayTitle(): String? {
        return title
    }

    /**
     * A null videoId gives an empty string, so callers always receive a non-null URL.
     */
    override fun getDataPlayUrl(): String {
        return videoId.orEmpty()
    }

    override fun getItemType() = mItemType





}
