/*
 * Robolectric tests for the ad mediation layer: company choice per placement, the defaults of a
 * stored config, the splash dialog's close countdown, and app-open ads on returning to the
 * foreground. setUp installs a config where P20 has a Google native entry and a Pangle entry, P30
 * has only a Pangle entry, and no company lists P99; time is moved by idling the main looper.
 */
package ads

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import ads.core.SplashAdDialog
import app.ads.loader.AdLoadInfo
import app.prefs.SharedPrefs
import com.mibenia.adcore.AdManager.AdCompany
import com.mibenia.adcore.bean.AdConfigData
import com.mibenia.adcore.bean.AdConfigData.AdConfigDetail
import com.mibenia.adcore.bean.AdNextInfo
import com.mibenia.adcore.bean.AdNextInfo.NextState
import com.solsazo.tygsmusic.R
import debug.DebugFlags
import foreground.AdShowInterval
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AdMediationTest {
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun detail(adType: Int, adId: String, posCode: String, interval: Int? = null) =
        AdConfigDetail(adType, adId, "app", posCode, interval?.let { AdConfigData.ShowLimit(null, it) })

    private fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    @Before
    fun setUp() {
        DebugFlags.isDebug = true
        com.mibenia.adcore.AdManager.configData = AdConfigData(
            facebook = null,
            admob = listOf(detail(4, "google-native", "P20")),
            pangle = listOf(detail(2, "tt-video", "P20"), detail(2, "tt-only", "P30")),
            ironsource = null,
        )
    }

    @After
    fun tearDown() {
        com.mibenia.adcore.AdManager.configData = null
        DebugFlags.isDebug = false
    }

    @Test
    fun aStoredConfigWithoutIntervalOrClickLimitKeepsTheirDefaults() {
        // The stored JSON holds only an empty admob list, so the interval and click limit must
        // come out as their defaults, 60000 and -1.
        SharedPrefs.put(activity, "sharedpreference_adconfig", """{"admob":[]}""")
        val config = com.mibenia.adcore.AdManager.loadConfig(activity)!!
        assertEquals(60000, config.kaipinAdShowInterval)
        assertEquals(-1, config.adClickLimit)
    }

    /**
     * Starts a load under the given key and placement and returns every AdNextInfo the callback
     * received by the time the looper is idle.
     */
    private fun load(key: String, placement: String): MutableList<AdNextInfo> {
        val results = mutableListOf<AdNextInfo>()
        AdManager.getInstance().loadAd(key, activity, placement, false, 0L, 0, 0, 0, null, true) { results += it }
        idle()
        return results
    }

    @Test
    fun firstCompanyWithAnIdGetsTheLoadAndNoneGivesNoad() {
        // Google is tried before Pangle; its stand-in answers no fill, which reaches the caller as ERROR.
        val google = load("k1", "P20").single()
        assertEquals(NextState.ERROR, google.onNextState)
        assertEquals(AdCompany.GOOGLE, google.adLoadInfo!!.adCompany)
        assertEquals("google-native", google.adLoadInfo!!.adName)

        // P30 is listed only for Pangle, so the load goes to TT.
        val pangle = load("k2", "P30").single()
        assertEquals(AdCompany.TT, pangle.adLoadInfo!!.adCompany)
        assertEquals(NextState.ERROR, pangle.onNextState)

        // P99 matches no entry, so the single result is NOAD with no load info.
        val none = load("k3", "P99").single()
        assertEquals(NextState.NOAD, none.onNextState)
        assertNull(none.adLoadInfo)
    }

    @Test
    fun splashAdDialogEnablesCloseAfterItsCountdown() {
        val dialog = SplashAdDialog(activity, AdLoadInfo(), null, false)
        // The clock is cumulative: at 3000 ms close is still off, and after 3500 ms more (6500 in
        // total) it is on and the close hint is shown.
        idle(3000)
        assertFalse(dialog.closeEnabled)
        idle(3500)
        assertTrue(dialog.closeEnabled)
        assertEquals(activity.getString(R.string.adcore_hint_ad_close),
            dialog.dialog.findViewById<TextView>(R.id.tv_close).text.toString())
    }

    @Test
    fun appOpenAdIsPostedOnAReturnOnlyOutsideTheShowInterval() {
        // Sets the interval to 60000 ms and clears the last show and the started-activity count,
        // so foreground tracking starts from zero before initialize.
        AdShowInterval.interval = 60000
        AdShowInterval.lastShown = null
        AdShowInterval.foregroundCallbacks.started = 0
        AdManager.initialize(RuntimeEnvironment.getApplication())
        com.mibenia.adcore.AdManager.configData = AdConfigData(null, listOf(detail(5, "google-open", "P10")), null, null)
        val main = Robolectric.buildActivity(Activity::class.java).setup()
        idle()
        main.pause().stop()
        // A 30000 ms stay in the background brings no show; after 31000 ms more, 61000 ms in total
        // exceeds the 60000 ms interval, and the next return posts the hint dialog.
        idle(30000)
        main.restart().resume()
        idle()
        assertNull(ShadowDialog.getLatestDialog())

        main.pause().stop()
        idle(31000)
        main.restart().resume()
        idle()
        // kind 12 loads P10 with the hint dialog; the stand-in's no fill dismisses it again
        val hint = ShadowDialog.getLatestDialog()
        assertEquals(activity.getString(R.string.adcore_hint_ad_show), hint.findViewById<TextView>(R.id.tv_content).text.toString())
        // The hint dialog with the show text was created but is no longer showing once the looper
        // is idle.
        assertFalse(hint.isShowing)
    }
}
