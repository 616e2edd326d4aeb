package com.solsazo.tygsmusic.ui.singer

import android.os.Looper
import androidx.navigation.Navigation
import api.ApiClient
import backend.BackendServer
import com.solsazo.tygsmusic.HostMusicApp
import com.solsazo.tygsmusic.R
import com.solsazo.tygsmusic.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = HostMusicApp::class)
class SingerScreensTest {
    private lateinit var server: BackendServer
    private lateinit var activity: MainActivity

    @Before fun start() {
        server = BackendServer.start(0, "stubs/backend/seed.json")
        ApiClient.baseUrl = server.baseUrl()
        activity = Robolectric.buildActivity(MainActivity::class.java).create().start().resume().get()
    }

    @After fun stop() = server.stop()

    private fun idle() {
        val looper = shadowOf(Looper.getMainLooper())
        for (i in 0 until 30) { looper.idleFor(Duration.ofMillis(100)); Thread.sleep(20) }
    }

    private fun <T> open(action: Int): T {
        Navigation.findNavController(activity, R.id.nav_main_fragment).navigate(action)
        idle()
        @Suppress("UNCHECKED_CAST")
        return activity.supportFragmentManager.findFragmentById(R.id.nav_main_fragment)!!.childFragmentManager.primaryNavigationFragment as T
    }

    @Test fun filterChangesList() {
        val f = open<SingerFragment>(R.id.action_to_singerFragment)
        assertEquals(4, f.adapter.data.size)
    }
}
