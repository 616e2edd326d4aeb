package ad.listener

/** What AdManager.loadAd's caller hears of one load. */
interface AdEventListener2 {
    fun onAdError()
    fun onAdClose()
    fun onAdLoaded()
    fun onAdShow()
}
