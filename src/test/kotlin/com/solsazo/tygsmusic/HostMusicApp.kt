package com.solsazo.tygsmusic

import com.jeremyliao.liveeventbus.core.LiveEventBusCore
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import com.google.firebase.FirebaseApp
import com.solsazo.tygsmusic.logic.service.MediaPlayService
import com.solsazo.tygsmusic.logic.service.MusicCountDownService
import org.robolectric.Robolectric
import service.ServiceListeners
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController

/**
 * MusicApp with the host's part done first, as Android does: Firebase's init provider runs, and
 * each bound service is created and its binder handed to the app's connection. Tests run the app through it
 * with @Config(application = HostMusicApp::class).
 */
class HostMusicApp : MusicApp() {
    lateinit var media: ServiceController<MediaPlayService>
    lateinit var countDown: ServiceController<MusicCountDownService>

    override fun onCreate() {
        FirebaseApp.initializeApp(this) // what Firebase's init provider does before onCreate
        // A new process holds no listeners of an earlier test's screens.
        (ServiceListeners::class.java.getDeclaredField("listeners").apply { isAccessible = true }.get(ServiceListeners) as MutableList<*>).clear()
        // nor event-bus observers of an earlier test's screens (never destroyed, they stay resumed and
        // would get this test's events)
        LiveEventBusCore.get().let { bus -> (LiveEventBusCore::class.java.getDeclaredField("bus").apply { isAccessible = true }.get(bus) as MutableMap<*, *>).clear() }
        app.analytics.ActivityTracker.instance = null // a fresh process: no tracker left from the previous test's app
        mediaPlayService = null // nor bound services: they arrive through the connections below
        countDownService = null
        media = host(MediaPlayService::class.java)
        countDown = host(MusicCountDownService::class.java)
        super.onCreate()
        media.create()
        countDown.create()
    }

    private fun <T : Service> host(type: Class<T>): ServiceController<T> {
        val intent = Intent(this, type)
        val controller = Robolectric.buildService(type, intent)
        shadowOf(this).setComponentNameAndServiceForBindServiceForIntent(intent, ComponentName(this, type), controller.get().onBind(intent))
        return controller
    }
}
