/*
 * Robolectric tests for interstitial loading errors and config show intervals, with idle()
 * advancing the main looper's clock. setUp sets the debug flag, disables the click limiter and
 * clears cached timestamps so that no earlier show time carries over; tearDown clears the global
 * ad config and the debug flag. The first test walks one interstitial slot through a no-fill
 * error, a load timeout and a refused load; the second checks that a configured interval blocks a
 * second show.
 */
package ads

import android.app.Activity
import android.os.Looper
import ads.manager.InterstitialAdManager
import ads.limit.AdClickLimiter
import ads.limit.LongValueCache
import app.ads.loader.AdLoadInfo
import app.ads.loader.AdLoadManager
import com.mibenia.adcore.AdManager.AdCompany
import com.mibenia.adcore.bean.AdConfigData
import com.mibenia.adcore.bean.AdConfigData.AdConfigDetail
import debug.DebugFlags
import listener.AdEventListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AdLoaderTest {
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Builds one config entry; a given interval becomes the ShowLimit's second argument, and null
     * means the entry has no show limit.
     */
    private fun detail(adType: Int, adId: String, posCode: String, interval: Int? = null) =
        AdConfigDetail(adType, adId, "app", posCode, interval?.let { AdConfigData.ShowLimit(null, it) })

    private fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    @Before
    fun setUp() {
        DebugFlags.isDebug = true
        AdClickLimiter.limitEnabled = false
        LongValueCache.timestamps.clear()
    }

    @After
    fun tearDown() {
        com.mibenia.adcore.AdManager.configData = null
        DebugFlags.isDebug = false
    }

    /**
     * Records each load error as a code and message pair, in order; canShow always answers true.
     */
    private class Recorder : AdEventListener {
        val errors = mutableListOf<Pair<Int?, String?>>()
        override fun canShow() = true
        override fun onAdLoaded() {}
        override fun onAdShow() {}
        override fun onAdClose() {}
        override fun onClick() {}
        override fun handleLoadError(code: Int?, message: String?) { errors += code to message }
        override fun reset() {}
    }

    @Test
    fun loaderFailureAndTimeoutReportTheirCodeAndMessage() {
        val slot = AdLoadInfo().apply { adName = "google-interstitial"; posCode = "P20"; timeoutMillis = 3000L }
        val recorder = Recorder()
        val loader = InterstitialAdManager(activity, slot, recorder)
        loader.loadAd(false)
        idle()
        assertEquals(listOf<Pair<Int?, String?>>(3 to "No fill."), recorder.errors)

        loader.canShow()
        // The slot's timeoutMillis is 3000, so 3100 ms of idle time passes it, and the timeout
        // error with code -1 becomes the newest entry.
        idle(3100)
        assertEquals(-1 to "loading ad timeout", recorder.errors.last())

        DebugFlags.isDebug = false
        // With debug off, the new manager reports the limit error at once; no idle is needed
        // before the check.
        InterstitialAdManager(activity, slot, recorder).loadAd(false)
        assertEquals(-1 to "startLoadAd but is limit", recorder.errors.last())
    }

    @Test
    fun showIntervalBlocksARepeatInsideIt() {
        com.mibenia.adcore.AdManager.configData = AdConfigData(null, listOf(detail(2, "banner", "P60", interval = 5)), null, null)
        val manager = AdLoadManager(activity)
        manager.setRequest(AdLoadInfo().apply { adCompany = AdCompany.GOOGLE; posCode = "P60" }, null)
        assertTrue(manager.adLoadListener.canShow())
        manager.adLoadListener.onAdShow()
        assertFalse(manager.adLoadListener.canShow())
    }
}
