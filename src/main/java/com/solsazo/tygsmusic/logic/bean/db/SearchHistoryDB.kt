package com.solsazo.tygsmusic.logic.bean.db

import org.litepal.crud.LitePalSupport

/**
 * 描述：搜索词的历史记录本地数据库存储
 */
data class SearchHistoryDB(
    val id: Long,
    val search_keyword: String,
    var search_time: Long,
    val user_uid: String
) : LitePalSupport()
