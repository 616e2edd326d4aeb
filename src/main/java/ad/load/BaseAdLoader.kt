/*
 * Holds the state that ad loaders share: a weakly held context, the slot settings, the outbound
 * listener, a per-attempt timeout timer, and the shown and timed-out flags. canShow starts an
 * attempt: it clears the flags, notes the start time and, if the slot's timeout is nonzero, starts
 * a timer that runs LoadTimeoutAction. reset ends the attempt by dropping the listener and
 * cancelling the timer. Subclasses check isLoadOver before showing and use fillBundle to tag
 * analytics events.
 */
package ad.load

import app.ads.loader.AdLoadInfo
import app.ads.loader.AdLoadManager
import adtools.LoadCountDownTimer
import android.content.Context
import android.os.Build
import android.os.Bundle
import listener.AdEventListener
import com.mibenia.adcore.AdManager
import java.lang.ref.WeakReference
import java.util.Locale

abstract class BaseAdLoader(
    context: Context,
    adSlot: AdLoadInfo,
    listener: AdEventListener?
) : AdEventListener {
    var timedOut = false
    @JvmField
    var isLoading = false
    private var loadTimer: LoadCountDownTimer? = null
    var shown = false

    val tag: String = "AdLoad : ${javaClass.simpleName}"
    /**
     * A weak reference, so the loader does not by itself keep the context alive; the context
     * getter throws if it has been collected.
     */
    private var contextRef = WeakReference(context)
    @JvmField
    var adSlot: AdLoadInfo = adSlot
    @JvmField
    var listener: AdEventListener? = listener
    private var startTime: Long = 0

    protected val context: Context
        get() = contextRef.get()!!

    protected fun fillBundle(bundle: Bundle) {
        bundle.putString("ad_id", adSlot.adName)
        // Milliseconds since the last canShow, e.g. started at 1000 and logged at 3500 gives
        // 2500.
        bundle.putLong("time", System.currentTimeMillis() - startTime)
        bundle.putString("adCode", "${adSlot.posCode}")
        bundle.putString("ad_user_id", AdManager.cachedValue)
        val country: String = Locale.getDefault().country
        bundle.putString("regionCode", country)

        //设备型号
        val brand = Build.BRAND
        val model = Build.MODEL
        bundle.putString("deviceName", "$brand $model")

    }

    abstract fun destroy()

    /**
     * True after the timer fired or reset cleared the listener.
     */
    protected fun isLoadOver(): Boolean {

        "check ad timer over result : $timedOut"
        "check ad listener is null : ${listener == null}"
        val timeout = timedOut
        if (timeout) return true
        return listener == null
    }

    protected fun releaseResources(item: Any?, adPosSetting: AdLoadInfo?) {
      item?.hashCode()


        adPosSetting?.takeIf { it.priority != 0 }?.let {
            AdLoadManager.AdTypeMapping.caseOf(it.priority)
        }

    }

    protected fun resetSlot() {
        // Zero means canShow starts no timer.
        adSlot.timeoutMillis = 0L
        adSlot.autoShow = false
    }

    /**
     * Rebinds a reused loader to a new context, slot and listener without touching the timer or
     * the flags.
     */
    fun update(context: Context, adSlot: AdLoadInfo, listener: AdLoadManager.AdLoadRelay?) {
        contextRef = WeakReference(context)
        this.adSlot = adSlot
        this.listener = listener
    }

    abstract fun loadAd(force: Boolean = false)
    override fun canShow(): Boolean {
        timedOut = false

        startTime = System.currentTimeMillis()
        shown = false

        // Any earlier timer is cancelled first so at most one runs; a timeout of 0 starts none.
        adSlot.timeoutMillis.takeIf { it != 0L }?.let { time ->
            "------startLoadingTimer=$time"
            loadTimer?.cancel()
            loadTimer = null
            loadTimer = LoadCountDownTimer(adSlot.timeoutMillis, 100L).apply {
                callback = LoadTimeoutAction(this@BaseAdLoader)
                start()
            }

        }
        return true
    }

    override fun reset() {
        // An empty listener makes isLoadOver true, which stops later auto-show in subclasses.
        listener = null
        loadTimer?.cancel()
        loadTimer = null
    }


    abstract override fun onAdLoaded()
    abstract override fun handleLoadError(code: Int?, message: String?)
    abstract override fun onAdClose()

    abstract override fun onClick()
    abstract override fun onAdShow()
}
