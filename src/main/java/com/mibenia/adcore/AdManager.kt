/*
 * Holds the ad configuration parsed from shared preferences and answers per-network placement
 * lookups from it. loadConfig must run first: it fills configData, which findDetail reads, and
 * getAdId and getAdTypeCode both go through findDetail to pick the entry whose posCode matches.
 * getAdTypeCode turns a network and the config's adType into one integer code. In test mode
 * getAdId uses that code to swap in a fixed id for Google placements. All state lives in mutable
 * fields of this singleton and is shared by every caller.
 */
package com.mibenia.adcore

import app.ads.loader.AdLoadManager
import android.content.Context
import com.mibenia.adcore.bean.AdConfigData
import com.google.gson.Gson
import app.prefs.SharedPrefs

object AdManager {
    @JvmField
    var configData: AdConfigData? = null
    @JvmField
    var userTestAd = false
    @JvmField
    var mobCode: String? = null
    /** Advertising id, logged with ad events. */
    @JvmField
    var cachedValue: String? = null
    /**
     * Returns null when no config is loaded, when the network's list is absent, or when no entry
     * matches. If posCodes repeat, the first entry in list order wins.
     */
    fun findDetail(company: AdCompany, posCode: String): AdConfigData.AdConfigDetail? {
        val config = configData ?: return null
        val list = when (company) {
            AdCompany.GOOGLE -> config.admob
            AdCompany.FACEBOOK -> config.facebook
            AdCompany.TT -> config.pangle
            AdCompany.IS -> config.ironsource
        }
        return list?.firstOrNull { it.posCode == posCode }
    }

    /**
     * Returns an empty string, never null, when the placement or its adId is missing. Outside test
     * mode, or for networks other than GOOGLE, the configured id comes back unchanged.
     */
    fun getAdId(company: AdCompany, posCode: String): String {
        val detail = findDetail(company, posCode) ?: return ""
        var adId: String = detail.adId ?: return ""
        val adTypeCode: Int = getAdTypeCode(company, posCode)
        // In test mode Google placements use Google's sample ad unit ids.
        if (company === AdCompany.GOOGLE && userTestAd) {
            // Any code that matches none of the listed cases keeps the configured id.
            adId = when (AdLoadManager.AdTypeMapping.caseOf(adTypeCode)) {
                6, 5 -> "ca-app-pub-3940256099942544/2247696110"
                7 -> "ca-app-pub-3940256099942544/1033173712"
                11 -> "ca-app-pub-3940256099942544/5224354917"
                9, 8 -> "ca-app-pub-3940256099942544/6300978111"
                10 -> "ca-app-pub-3940256099942544/3419835294"
                else -> adId
            }
        }
        return adId
    }

    /**
     * Falls back to 1 when the placement is not found, when its adType is outside 1 to 7, or when
     * the network has no code for that adType. Example: adType 2 for FACEBOOK gives 4, while
     * adType 5 for FACEBOOK gives 1.
     */
    fun getAdTypeCode(company: AdCompany, posCode: String): Int {
        val detail = findDetail(company, posCode) ?: return 1
        return when (detail.adType) {
            1 -> when (company) {
                AdCompany.GOOGLE -> 6
                AdCompany.FACEBOOK -> 2
                AdCompany.TT -> 14
                else -> 1
            }
            // Every network has a code for adType 2 and 3, so these branches list all four
            // companies and need no else.
            2 -> when (company) {
                AdCompany.GOOGLE -> 8
                AdCompany.FACEBOOK -> 4
                AdCompany.TT -> 13
                AdCompany.IS -> 16
            }
            3 -> when (company) {
                AdCompany.GOOGLE -> 9
                AdCompany.FACEBOOK -> 5
                AdCompany.TT -> 15
                AdCompany.IS -> 17
            }
            4 -> when (company) {
                AdCompany.GOOGLE -> 7
                AdCompany.FACEBOOK -> 3
                else -> 1
            }
            5 -> when (company) {
                AdCompany.GOOGLE -> 11
                else -> 1
            }
            6 -> when (company) {
                AdCompany.GOOGLE -> 12
                else -> 1
            }
            7 -> when (company) {
                AdCompany.GOOGLE -> 10
                else -> 1
            }
            else -> 1
        }
    }

    /**
     * Replaces configData on every call, so an empty or unparsable stored string clears any
     * earlier config. The stored value is cast to String, so a value of any other type throws
     * ClassCastException.
     */
    fun loadConfig(ctx: Context?): AdConfigData? {
        val json = SharedPrefs.get(ctx, "sharedpreference_adconfig", "") as String
        configData = Gson().fromJson(json, AdConfigData::class.java)
        return configData
    }

    enum class AdCompany {
        GOOGLE, FACEBOOK, TT, IS
    }

    /**
     * Mutable and exposed as a field, so any caller can change this shared list of package names.
     */
    @JvmField
    val socialAppPackages: MutableList<String> = mutableListOf(
        "com.facebook.orca",
        "com.facebook.katana",
        "com.facebook.lite",
        "com.facebook.mlite",
        "com.instagram.android",
        "com.whatsapp",
    )
}
