/*
 * Robolectric tests for the user tab and the screens reached from it: Google sign-in, logout,
 * feedback, recently played and the privacy page, each against a new local BackendServer. main()
 * writes the session before building MainActivity, so the tab shows the logged-in or logged-out
 * header from the start. Screens are read as the nav host's primary fragment after idling the main
 * looper. stop detaches the app's one shared web player view from its parent, since an Android
 * view can have only one parent and the next test's activity must attach it again.
 */
package com.solsazo.tygsmusic.ui.user

import com.solsazo.tygsmusic.idleUntil
import com.solsazo.tygsmusic.plainApi
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import api.ApiClient
import app.binding.EditContentBaseBinding
import app.binding.MainBaseBinding
import app.binding.PlaylistManageBinding
import app.binding.SettingsBaseBinding
import app.binding.UserCenterBaseBinding
import app.binding.WebPlayerBaseBinding
import app.session.UserSessionManager
import backend.BackendServer
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.solsazo.tygsmusic.HostMusicApp
import com.solsazo.tygsmusic.R
import com.solsazo.tygsmusic.ui.MainActivity
import com.solsazo.tygsmusic.ui.login.LoginActivity
import com.solsazo.tygsmusic.ui.setting.FeedbackFragment
import com.solsazo.tygsmusic.ui.setting.SettingFragment
import com.solsazo.tygsmusic.ui.setting.WebFragment
import kotlinx.coroutines.runBlocking
import navigation.CollectionUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = HostMusicApp::class)
class UserAreaTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: BackendServer

    @Before fun start() {
        server = BackendServer.start(0, "stubs/backend/seed.json")
        ApiClient.baseUrl = server.baseUrl()
    }

    @After fun stop() {
        server.stop()
        (app as HostMusicApp).media.get().player!!.youtubeController.playerView.let { (it.parent as? ViewGroup)?.removeView(it) } // the shared web player leaves MainActivity
    }

    /**
     * Turns the shared helper's Boolean into a failed assertion after 30 seconds.
     */
    private fun idleUntil(done: () -> Boolean) = assertTrue(idleUntil(30_000, 0, done))

    private fun main(loggedIn: Boolean): MainActivity {
        // Sets both session values the app reads; the logged-in user info is a small JSON object
        // with uid and nickname.
        UserSessionManager().apply { _userUid = if (loggedIn) "u-1001" else ""; _userInfo = if (loggedIn) "{\"uid\":\"u-1001\",\"nickname\":\"Tygs Listener\"}" else "" }
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun userTab(main: MainActivity): UserFragment {
        (main.binding as MainBaseBinding).viewPager.setCurrentItem(3, false)
        shadowOf(Looper.getMainLooper()).idle()
        return main.supportFragmentManager.fragments.filterIsInstance<UserFragment>().single()
    }

    private fun shown(main: MainActivity): Fragment? {
        shadowOf(Looper.getMainLooper()).idle()
        return main.supportFragmentManager.findFragmentById(R.id.nav_main_fragment)!!.childFragmentManager.primaryNavigationFragment
    }

    /**
     * A cancelled sign-in result gives the login_failed toast. A second try returns an account,
     * shows the loading dialog while the backend answers, stores uid u-1001, finishes the login
     * screen, and a newly built MainActivity shows the seeded nickname.
     */
    @Test fun signInTokenLogsInAndHeaderShowsUser() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.binding.llGoogleLogin.performClick()
        val signIn = shadowOf(login).nextStartedActivityForResult
        shadowOf(login).receiveResult(signIn.intent, Activity.RESULT_CANCELED, Intent())
        assertEquals(app.getString(R.string.login_failed), ShadowToast.getTextOfLatestToast())

        login.binding.llGoogleLogin.performClick()
        // The account is built through the library's own factory, since the test cannot run a real
        // sign-in flow.
        val account = GoogleSignInAccount.zaa("g-1", "google-id-token", "listener@example.com", "Tygs", null, null, null, 0L, "obf", emptySet())
        shadowOf(login).receiveResult(shadowOf(login).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))
        assertTrue(ShadowDialog.getLatestDialog() is app.ui.listeners.LoadingDialog)
        idleUntil { UserSessionManager()._userUid == "u-1001" }
        assertTrue(login.isFinishing)

        val header = userTab(Robolectric.buildActivity(MainActivity::class.java).setup().get()).binding() as UserCenterBaseBinding
        assertEquals(View.VISIBLE, header.includeUnLogin.root.visibility)
        assertEquals("Tygs Listener", header.includeUnLogin.tvNickname.text.toString())
    }

    /**
     * The name tap asks for confirmation: cancel keeps the user logged in, while OK clears the
     * session and shows the logged-out header.
     */
    @Test fun logoutAfterConfirming() {
        val user = userTab(main(true))
        val binding = user.binding() as UserCenterBaseBinding
        binding.tvUserName.performClick()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_cancel).performClick()
        assertTrue(user.userManager.isUserLoggedIn())
        binding.tvUserName.performClick()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_ok).performClick()
        assertFalse(UserSessionManager().isUserLoggedIn())
        assertEquals(View.VISIBLE, binding.includeLogin.root.visibility)
    }

    /**
     * Blank feedback gives the content_not_empty toast and sends nothing; real text must show up
     * in the server's received feedback list.
     */
    @Test fun feedbackEmptyRefusedAndSentReachesBackend() {
        val main = main(true)
        (userTab(main).binding() as UserCenterBaseBinding).functionFirst.performClick()
        val feedback = shown(main) as FeedbackFragment
        val binding = feedback.binding as EditContentBaseBinding
        binding.input.setText("   ")
        binding.status.performClick()
        assertEquals(app.getString(R.string.content_not_empty), ShadowToast.getTextOfLatestToast())
        binding.input.setText("More songs please")
        binding.status.performClick()
        idleUntil { server.feedback == listOf("More songs please") }
    }

    @Test fun clearRecentlyPlayedEmptiesTheList() {
        // Two plays are recorded through the API first so the screen opens with two rows.
        runBlocking { plainApi(server.baseUrl()).run { addPlayHistory(1, "1"); addPlayHistory(2, "1") } }
        val main = main(true)
        CollectionUtils.navigate(main, R.id.action_to_userRecentlyPlayFragment, null)
        val recent = shown(main) as UserRecentlyPlayFragment
        idleUntil { recent.adapter.data.size == 2 }
        (recent.binding() as PlaylistManageBinding).tvClean.performClick()
        idleUntil { recent.adapter.data.isEmpty() }
        // The clean action must also clear the server's log, checked here as a total of 0.
        assertEquals(0, runBlocking { plainApi(server.baseUrl()).getSongLog(1, 20) }.data!!.total)
    }

    /**
     * Taken logged out, the settings privacy row must open WebFragment, whose WebView last loaded
     * this exact address.
     */
    @Test fun privacyRowOpensWebFragmentWithItsUrl() {
        val main = main(false)
        (userTab(main).binding() as UserCenterBaseBinding).functionFifth.performClick()
        ((shown(main) as SettingFragment).binding as SettingsBaseBinding).llUserPrivacy.performClick()
        val web = shown(main) as WebFragment
        val view = (web.binding as WebPlayerBaseBinding).webContainer.getChildAt(0) as WebView
        assertEquals("http://www.songs.example/privacy.html", shadowOf(view).lastLoadedUrl)
    }
}
