/*
 * Configuration model made of nullable fields grouping ad channel, app download info, a notice and
 * ad configuration.
 */
package com.solsazo.tygsmusic.logic.bean

import com.mibenia.adcore.bean.AdConfigData

data class AppConfigInfo(
    val adInfo: AdInfo?,
    val appInfo: AppInfo?,
    val notice: Notice?,
    val adConfig: AdConfigData?
) {
    data class AdInfo(
        val channel: String?
    )

    data class Notice(
        val desc: String?,
        val `package`: String?,
        val title: String?,
        val isFocre: Int?,
        var lastVersion: String?
    )

    data class AppInfo(
        val downloadUrl: String?,
        val intro: String?,
        val version: String?
    )

}
