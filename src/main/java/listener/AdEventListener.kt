package listener

/** Events between a loader and the AdLoadManager relay. */
interface AdEventListener {
    fun canShow(): Boolean
    fun onAdRequest() {}
    fun onAdLoaded()
    fun onAdShow()
    fun onAdClose()
    fun onClick()
    fun handleLoadError(code: Int?, message: String?)
    fun reset()
}
