/*
 * Holds one singer's data; all fields are read-only except isSubscribe, the only var, which can be
 * changed after construction.
 */
package com.solsazo.tygsmusic.logic.bean

data class SingerInfo(
	val available: Int,
	val avatar: String,
	val intro: String,
	val isRecommend: Int,
	val letter: String,
	val name: String,
	val nameCht: String,
	val nameZh: String,
	val orderNo: Int,
	val regionCode: String,
	val singerId: Int,
	val subscribeNum: Int,
	val thumbnail: String,
	val type: Int,
	val youtubeUrl: String,
	var isSubscribe: Int,
)
