/*
 * Robolectric tests for AdClickLimiter's daily click count, which is stored in the podio_sp
 * preferences as a last-click time and a click number. Each test resets the limiter's static
 * context, count and reached flag, seeds the preferences, then calls init with an enabled flag and
 * a limit of 2.
 */
package ads.limit

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AdClickLimiterTest {
    private val ctx: Context get() = RuntimeEnvironment.getApplication()
    private val prefs get() = ctx.getSharedPreferences("podio_sp", Context.MODE_PRIVATE)

    @Before
    fun reset() {
        AdClickLimiter.appContext = null
        AdClickLimiter.clickCount = 0
        AdClickLimiter.limitReached = false
    }

    @Test
    fun countFromAnEarlierDayIsReset() {
        // Going 26 hours back lands on an earlier calendar day at any current hour, so the stored
        // 5 clicks are reset to 0 both in memory and in preferences.
        val yesterday = System.currentTimeMillis() - 26 * 3600 * 1000L
        prefs.edit().putLong("ad_click_limit_last_time", yesterday).putInt("ad_click_limit_click_num", 5).commit()
        AdClickLimiter.init(ctx, true, 2)
        assertEquals(0, AdClickLimiter.clickCount)
        assertFalse(AdClickLimiter.limitReached)
        assertEquals(0, prefs.getInt("ad_click_limit_click_num", -1))
    }

    @Test
    fun clicksTodayBlockAtTheLimitAndDisablingClearsTheFlag() {
        prefs.edit().putLong("ad_click_limit_last_time", System.currentTimeMillis()).putInt("ad_click_limit_click_num", 1).commit()
        AdClickLimiter.init(ctx, true, 2)
        assertEquals(1, AdClickLimiter.clickCount)
        assertFalse(AdClickLimiter.limitReached)
        // One stored click plus this one meets the limit of 2, and the new count is also written
        // back.
        AdClickLimiter.recordClick()
        assertTrue(AdClickLimiter.limitReached)
        assertEquals(2, prefs.getInt("ad_click_limit_click_num", -1))

        // Calling init with limiting off clears the flag but keeps the count.
        AdClickLimiter.init(ctx, false, 2)
        assertFalse(AdClickLimiter.limitReached)
        assertEquals(2, AdClickLimiter.clickCount)
    }

    @Test
    fun aNewDaysConfigLiftsYesterdaysReachedLimit() {
        prefs.edit().putLong("ad_click_limit_last_time", System.currentTimeMillis()).putInt("ad_click_limit_click_num", 2).commit()
        AdClickLimiter.init(ctx, true, 2)
        assertTrue(AdClickLimiter.limitReached)
        prefs.edit().putLong("ad_click_limit_last_time", System.currentTimeMillis() - 26 * 3600 * 1000L).commit()
        AdClickLimiter.init(ctx, true, 2)
        assertFalse(AdClickLimiter.limitReached)
    }

    @Test
    fun clickWithoutInitIsIgnored() {
        // appContext is null after reset, so the click is not counted.
        AdClickLimiter.recordClick()
        assertEquals(0, AdClickLimiter.clickCount)
    }
}
