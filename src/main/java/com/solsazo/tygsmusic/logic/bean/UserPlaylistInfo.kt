/*
 * Holds a user's favorite and own playlists with their counts, plus favorite and history song
 * counts.
 */
package com.solsazo.tygsmusic.logic.bean

data class UserPlaylistInfo(
    //最爱歌单列表
    val favoritePlaylist: List<Playlist>?,
    //最爱歌单数
    val favoritePlaylistNum: Int,
    //最爱歌曲数
    val favoriteSongNum: Int,
    //播放历史歌曲数
    val historySongNum: Int,
    //用户歌单数
    val playlistNum: Int,
    //用户歌单列表
    val userPlaylist: List<Playlist>?
){
    data class Playlist(
        //歌单内歌曲数
        val num: Int,
        //歌单id
        val playlistId: Int,
        //歌单封面
        val thumbnail: String?,
        //歌单名
        val title: String?
    ){

        /**
         * Declared in the body, so equals, hashCode and copy ignore it; it starts false on every
         * instance.
         */
        var customIsChoose = false
    }
}
