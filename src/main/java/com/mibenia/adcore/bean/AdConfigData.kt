package com.mibenia.adcore.bean

/**
 * Each network list may be null. The defaults 60000 and -1 apply when those arguments or JSON
 * fields are omitted: with every argument defaulted, Gson builds through the no-argument
 * constructor.
 */
data class AdConfigData(
    val facebook:List<AdConfigDetail>? = null,
    val admob:List<AdConfigDetail>? = null,
    val pangle: List<AdConfigDetail>? = null,
    val ironsource:List<AdConfigDetail>? = null,
    val kaipinAdShowInterval:Int = 60000,
    val adClickLimit:Int = -1

){

    data class AdConfigDetail (
        val adType:Int?,
        val adId:String?,
        val appId:String?,
        val posCode: String?,
        val showLimit: ShowLimit?
    )

    data class ShowLimit(
        val probability:Int?,
        val interval:Int?
    )

}
