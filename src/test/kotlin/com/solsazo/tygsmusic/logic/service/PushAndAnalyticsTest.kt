/*
 * Tests how push messages and analytics reach the outside. An FCM message becomes a notification
 * that opens MainActivity with the scheme as data, a token reaches the backend stub, and screen
 * views and view clicks reach Firebase Analytics. RecordedAnalytics shadows
 * FirebaseAnalytics.logEvent and keeps events in a companion list shared across tests, so each
 * analytics test clears it first. Tests that build MainActivity end by detaching the media
 * service's web player view.
 */
package com.solsazo.tygsmusic.logic.service

import android.app.NotificationManager
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import api.ApiClient
import app.binding.BannerListBaseBinding
import app.binding.MainBaseBinding
import app.dispatch.TaskDispatcher
import backend.BackendServer
import com.google.android.gms.tasks.Tasks
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.RemoteMessage
import com.solsazo.tygsmusic.HostMusicApp
import com.solsazo.tygsmusic.R
import com.solsazo.tygsmusic.idleUntil
import com.solsazo.tygsmusic.ui.home.HomeFragment
import com.solsazo.tygsmusic.ui.MainActivity
import com.solsazo.tygsmusic.ui.login.LoginActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@RunWith(RobolectricTestRunner::class)
@Config(application = HostMusicApp::class, shadows = [PushAndAnalyticsTest.RecordedAnalytics::class])
class PushAndAnalyticsTest {
    /** Records what reaches Firebase Analytics (its upload needs Play services). */
    @Implements(FirebaseAnalytics::class)
    class RecordedAnalytics {
        /**
         * Each logged event is appended with its name and params bundle. The list lives in the
         * companion object, so it outlives any one test.
         */
        @Implementation fun logEvent(name: String, params: Bundle?) { events += name to params }
        companion object { val events = mutableListOf<Pair<String, Bundle?>>() }
    }

    private val app = RuntimeEnvironment.getApplication()

    /** The shared web player leaves MainActivity. */
    private fun releaseWebPlayer() =
        (app as HostMusicApp).media.get().player!!.youtubeController.playerView.let { (it.parent as? ViewGroup)?.removeView(it) }

    /**
     * A message with title, body and scheme is expected to post notification 0 on FCM's default
     * channel. Tapping it should open MainActivity with the scheme URI as data.
     */
    @Test fun receivedMessagePostsNotificationWithSchemeIntent() {
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        val scheme = "tygsmusic://musicplay?songId=1&songType=1"
        service.onMessageReceived(RemoteMessage.Builder("app@fcm.googleapis.com")
            .addData("gcm.n.e", "1").addData("gcm.n.title", "New songs").addData("gcm.n.body", "Listen now")
            .addData("scheme", scheme).build())
        val manager = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        val notification = manager.getNotification(0)
        assertEquals("firebase_fcm_default_channel", notification.channelId)
        val opened = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, opened.component!!.className)
        assertEquals(Uri.parse(scheme), opened.data)

        // A message carrying only the scheme, without title or body, must not post another
        // notification, so the count stays at 1.
        service.onMessageReceived(RemoteMessage.Builder("app@fcm.googleapis.com").addData("scheme", scheme).build())
        assertEquals(1, manager.size())
    }

    @Test fun tokenIsSubmittedToBackend() {
        val server = BackendServer.start(0, "stubs/backend/seed.json")
        ApiClient.baseUrl = server.baseUrl()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Hands the dispatcher an already completed task holding a token. The HTTP call answers on
        // another thread, so the loop pumps the main looper for up to 30 s of real time until the
        // stub has recorded a token.
        TaskDispatcher(main).onComplete(Tasks.forResult("fcm-token-1"))
        val end = System.currentTimeMillis() + 30_000
        while (server.firebaseTokens.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(listOf("fcm-token-1"), server.firebaseTokens)
        server.stop()
        releaseWebPlayer()
    }

    @Test fun pageStartAndClickOnWrappedViewReachAnalytics() {
        RecordedAnalytics.events.clear()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // Building the login screen alone is expected to log a screen_view named LoginActivity.
        assertTrue(RecordedAnalytics.events.any { it.first == "screen_view" && it.second?.getString("screen_name") == "LoginActivity" })
        login.binding.flYtbContainer.performClick()
        // Exactly one click event is expected. Its "track" parameter is a JSON string whose
        // $view_name joins the activity's class path after the app package, " ==>> ", and the
        // clicked view's id name.
        val (name, params) = RecordedAnalytics.events.single { it.first == "click_view_track" }
        assertEquals("click_view_track", name)
        assertEquals("ui.login.LoginActivity ==>> fl_ytb_container", JSONObject(params!!.getString("track")!!).getString("\$view_name"))
        // The click on this container is also expected to finish the login screen.
        assertTrue(login.isFinishing)
    }

    @Test fun homePlayAllThatTheBackendFillsAfterTheStartIsTracked() {
        val server = BackendServer.start(0, "stubs/backend/seed.json")
        ApiClient.baseUrl = server.baseUrl()
        RecordedAnalytics.events.clear()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = main.supportFragmentManager.fragments.first { it is HomeFragment } as HomeFragment
        val rows = (home.binding as BannerListBaseBinding).rvList
        // Row 1's play-all button exists only once the backend's data has filled that row, so it
        // stays null until then and the wait polls for it.
        fun playAll() = rows.findViewHolderForAdapterPosition(1)?.itemView?.findViewById<View>(R.id.tv_play)
        assertTrue(idleUntil(30_000) { playAll() != null })
        // Runs any work still posted after the row appeared, before clicking.
        shadowOf(Looper.getMainLooper()).idle()
        playAll()!!.performClick()
        val (_, params) = RecordedAnalytics.events.single { it.first == "click_view_track" }
        // The view name is prefixed with MainActivity, the hosting activity, although the button
        // sits in HomeFragment's list.
        assertEquals("ui.MainActivity ==>> tv_play", JSONObject(params!!.getString("track")!!).getString("\$view_name"))
        server.stop()
        releaseWebPlayer()
    }

    @Test fun aTabClickOnTheFirstStartReachesAnalytics() {
        RecordedAnalytics.events.clear()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // No backend is started here. Idling lets the first-start work run before the third tab,
        // whose id name is bc_3, is clicked.
        shadowOf(Looper.getMainLooper()).idle()
        (main.binding as MainBaseBinding).bottomNavigation.tabChildren[2].performClick()
        val (_, params) = RecordedAnalytics.events.single { it.first == "click_view_track" }
        assertEquals("ui.MainActivity ==>> bc_3", JSONObject(params!!.getString("track")!!).getString("\$view_name"))
        releaseWebPlayer()
    }
}
