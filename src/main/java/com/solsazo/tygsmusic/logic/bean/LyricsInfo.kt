/*
 * Carries lyrics as a single nullable string, so callers must handle a missing lyric.
 */
package com.solsazo.tygsmusic.logic.bean

data class LyricsInfo(
    val lyric: String?
)
