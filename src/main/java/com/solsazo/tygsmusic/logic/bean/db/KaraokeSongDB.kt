/*
 * Stores a karaoke song request as a LitePal row, with the song details held as JSON text.
 */
package com.solsazo.tygsmusic.logic.bean.db

import com.solsazo.tygsmusic.logic.bean.SongInfo
import org.litepal.annotation.Column
import org.litepal.crud.LitePalSupport

/**
 * 描述：点歌列表数据表
 */
data class KaraokeSongDB(
    val id: Long,
    val video_data_id: Int, // 视频信息唯一ID
    var song_info_json: String, // 保存歌曲信息song_info的json数据
    val user_uid: String, // 用户标志
    val create_time: Long // 插入时间
) : LitePalSupport() {

    /**
     * LitePal skips this field, so it lives only in memory and song_info_json holds the saved song
     * details.
     */
    @Column(ignore = true) // 忽略字段
    var songInfo: SongInfo? = null
}
