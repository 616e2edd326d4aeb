package com.mibenia.adcore.bean

/**
 * Each network list may be null. The defaults 60000 and -1 apply when those arguments are omitted.
 */
data class AdConfigData(
    val facebook:List<AdConfigDetail>?,
    val admob:List<AdConfigDetail>?,
    val pangle: List<AdConfigDetail>?,
    val ironsource:List<AdConfigDetail>?,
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
