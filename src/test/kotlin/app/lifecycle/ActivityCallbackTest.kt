/*
 * Checks that ActivityCallback follows the current activity and reports overlay events only when
 * the app as a whole leaves or re-enters the foreground. It is built on the test application with
 * one listener that records show and hide in order.
 */
package app.lifecycle

import android.app.Activity
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ActivityCallbackTest {
    private val events = ArrayList<String>()
    private val callback = ActivityCallback(RuntimeEnvironment.getApplication()).also {
        it.callbacks.add(object : ActivityCallback.Listener {
            override fun onShowOverlay() { events.add("show") }
            override fun onHideOverlay() { events.add("hide") }
        })
    }

    @Test
    fun overlayShownWhenTheAppLeavesTheForegroundAndHiddenWhenItReturns() {
        val first = Robolectric.buildActivity(Activity::class.java).create().start().resume()
        assertSame(first.get(), callback.activity)
        // a second screen starts before the first stops: the app never leaves the foreground
        val second = Robolectric.buildActivity(Activity::class.java).create().start().resume()
        // The second screen is resumed, so stopping the first adds no show; the one hide so far
        // came from entering the foreground.
        first.pause().stop()
        assertEquals(listOf("hide"), events)
        second.pause().stop()
        assertEquals(listOf("hide", "show"), events)
        second.start().resume()
        assertEquals(listOf("hide", "show", "hide"), events)
        // Destroying the last activity leaves no tracked activity.
        second.pause().stop().destroy()
        assertNull(callback.activity)
    }
}
