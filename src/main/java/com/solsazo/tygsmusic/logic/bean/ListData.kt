/*
 * Wraps one page of results: records holds that page's items, while current, pages, size and total
 * describe the paging.
 */
package com.solsazo.tygsmusic.logic.bean

data class ListData<T>(
    val countId: String?,
    val current: Int,
    val hitCount: Boolean,
    val maxLimit: Int,
    val optimizeCountSql: Boolean,
    val orders: List<Any>?,
    val pages: Int,
    val records: List<T>,
    val searchCount: Boolean,
    val size: Int,
    val total: Int
)
