/*
 * Stores a karaoke recording as a LitePal row that also serves as a PlayItem, played from its
 * recording file path under its video id.
 */
package com.solsazo.tygsmusic.logic.bean.db

import org.litepal.crud.LitePalSupport
import app.player.PlayItem

/**
 * 描述：视频录像和录音数据表
 */
data class KaraokeRecordDB(
    val id: Long,
    val video_data_id: Int,
    var duration: Long,
    val record_file_path: String,
    val user_uid: String,
    val create_time: Long
) : LitePalSupport(), PlayItem {
    override fun getDataPlayId(): String {
        return video_data_id.toString()
    }

    override fun getDataPlayUrl(): String {
        return record_file_path
    }

    /**
     * Always returns null, so a recording supplies no title.
     */
    fun getDataPlayTitle(): String? {
        return null
    }
}
