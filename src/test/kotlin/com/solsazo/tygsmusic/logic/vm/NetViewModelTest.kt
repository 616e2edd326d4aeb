/*
 * Exercises NetViewModel's request holders against the backend stub. It checks success data, an
 * error status with its message, a network failure and a cancelled job, and that suspended API
 * calls resume on the main thread. Each test gets a fresh server on a free port from @Before and
 * @After. outcome hooks both handlers of a holder and pumps the main looper until one of them has
 * fired.
 */
package com.solsazo.tygsmusic.logic.vm

import android.app.Application
import android.os.Looper
import androidx.fragment.app.RequestHolder
import api.ApiClient
import app.repository.UserRepository
import backend.BackendServer
import com.solsazo.tygsmusic.R
import com.solsazo.tygsmusic.logic.bean.ListData
import com.solsazo.tygsmusic.logic.bean.SingerInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetViewModelTest {
    private lateinit var backend: BackendServer
    private val vm = NetViewModel(UserRepository())

    @Before fun start() {
        backend = BackendServer.start(0, "stubs/backend/seed.json")
        ApiClient.baseUrl = backend.baseUrl()
    }

    @After fun stop() = backend.stop()

    /**
     * Success stores the data and error stores a code-to-message pair. A null result means neither
     * handler ran within waitMs, so a success carrying null data cannot be told apart from no
     * answer.
     */
    private fun outcome(holder: RequestHolder<Any?>, waitMs: Long = 30000): Any? {
        var result: Any? = null
        holder.onSuccess = { data -> result = data }
        holder.onError = { code: Int?, msg: String -> result = code to msg }
        val end = System.currentTimeMillis() + waitMs
        while (result == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return result
    }

    @Test fun successReachesSuccessHandler() {
        // Searching "sheeran" in the seed gives one record, Ed Sheeran.
        val data = outcome(vm.getSingerList(1, -1, "sheeran")) as ListData<*>
        assertEquals(1, data.total)
        assertEquals("Ed Sheeran", (data.records[0] as SingerInfo).name)
    }

    @Test fun answersResumeOnTheMainThreadAsOnAndroid() {
        var thread: Thread? = null
        // Unconfined starts the coroutine on the test thread, and after the suspending call it
        // resumes on whichever thread delivers the answer. The assertion expects the main looper's
        // thread, which the loop keeps pumping.
        GlobalScope.launch(Dispatchers.Unconfined) { ApiClient.service().getHomeBanner(); thread = Thread.currentThread() }
        val end = System.currentTimeMillis() + 30000
        while (thread == null && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertEquals(Looper.getMainLooper().thread, thread)
    }

    @Test fun errorStatusReachesErrorHandler() {
        // The first call subscribes to singer 2. The same call again is expected to end in status
        // 5110 with an empty message.
        outcome(vm.subscribeSinger(2))
        assertEquals(5110 to "", outcome(vm.subscribeSinger(2)))
    }

    @Test fun networkFailureGivesMinusOneWithNetError() {
        // Nothing listens on port 1 of the loopback address, so the request cannot connect. The
        // failure is expected as -1 with the net_error string.
        ApiClient.baseUrl = "http://127.0.0.1:1/"
        val netError = RuntimeEnvironment.getApplication().getString(R.string.net_error)
        assertEquals(-1 to netError, outcome(vm.getSongLog(1, 20)))
    }

    @Test fun cancelledJobReportsNothing() {
        val holder = vm.getUserPlaylist()
        // Cancelled before any answer arrives, so after 500 ms neither handler has run.
        holder.job!!.cancel()
        assertNull(outcome(holder, waitMs = 500))
    }
}
