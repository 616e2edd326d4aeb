/*
 * Singer filter categories, each pairing a numeric type with a label filled in at runtime.
 */
package com.solsazo.tygsmusic.ui.singer

/**
 * 歌手分类枚举
 */
enum class SingerCategory(
    val type: Int,
    var label: String,
) {
    ALL(-1, ""),
    MALE(1, ""),
    FEMALE(2, ""),
    GROUP(3, ""),
}
