/*
 * Read-only song comment record; its text fields may be null, its numeric fields may not.
 */
package com.solsazo.tygsmusic.logic.bean

data class SongCommentInfo(
    val available: Int,
    val avatar: String?,
    val commentId: Int,
    val content: String?,
    val localTime: String?,
    val nickname: String?,
    val songId: Int,
    val songType: Int,
    val userId: Int
)
