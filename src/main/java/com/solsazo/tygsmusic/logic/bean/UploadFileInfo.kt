/*
 * Carries a thumbnail string and a file string, each nullable.
 */
package com.solsazo.tygsmusic.logic.bean

data class UploadFileInfo(
    val thumbnail: String?,
    val file: String?
)
