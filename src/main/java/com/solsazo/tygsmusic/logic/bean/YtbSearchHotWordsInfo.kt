/*
 * Holds one search hot-word entry with its keywords, id, order number and available value.
 */
package com.solsazo.tygsmusic.logic.bean

data class YtbSearchHotWordsInfo(
    val available: Int,
    val dataId: Int,
    val keywords: String?,
    val orderNo: Int
)
