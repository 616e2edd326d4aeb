/*
 * Starts the app under Robolectric against a local backend stub, follows the splash screen to
 * MainActivity, and reports what the screen shows. start brings up the server and points ApiClient
 * at it, and run drives the activities. The start.scheme and start.uri properties each optionally
 * add a scheme extra to the splash intent or a data URI to the main intent. After a settle period
 * the visible texts are printed and the decor view is drawn into target/start.png.
 */
package com.solsazo.tygsmusic

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import api.ApiClient
import backend.BackendServer
import com.solsazo.tygsmusic.ui.MainActivity
import com.solsazo.tygsmusic.ui.splash.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The start command (README "Start"): does the host's part of starting the app and no more.
 * Run: mvn -B test -Dtest=AppStart [-Dstart.uri=https://tygsmusic.app/musicplay?songId=..&songType=..] [-Dstart.scheme=...]
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = HostMusicApp::class)
class AppStart {
    @Test
    fun start() {
        // Port 0 lets the server choose a free port; baseUrl reads the chosen address back.
        val server = BackendServer.start(0, "stubs/backend/seed.json")
        ApiClient.baseUrl = server.baseUrl()
        // The server is stopped even when run throws.
        try { run() } finally { server.stop() }
    }

    private fun run() {
        val app = RuntimeEnvironment.getApplication()
        val launch = Intent(app, SplashActivity::class.java).setAction(Intent.ACTION_MAIN)
        System.getProperty("start.scheme")?.let { launch.putExtra("scheme", it) }
        var activity: Activity = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        val looper = shadowOf(Looper.getMainLooper())
        // Bounded to 100 rounds of 100 ms of looper time. If MainActivity never starts, the splash
        // activity is the one reported.
        for (i in 0 until 100) {
            if (activity is MainActivity) break
            looper.idleFor(Duration.ofMillis(100))
            // Each call takes one started intent off the queue. Intents for other activities are
            // dropped.
            val next = shadowOf(app).nextStartedActivity ?: continue
            if (next.component?.className == MainActivity::class.java.name) {
                System.getProperty("start.uri")?.let { next.data = Uri.parse(it) }
                activity = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
            }
        }
        looper.idleFor(Duration.ofSeconds(2))
        val root = activity.window.decorView
        println("visible activity: " + activity.javaClass.name)
        texts(root).forEach { println("text: $it") }
        // Bitmap.createBitmap rejects a zero width or height, which an unlaid-out view would give,
        // so each size is at least 1.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: target/start.png")
    }

    /**
     * Depth-first walk that skips an invisible view together with its whole subtree, and keeps
     * only the non-blank text of TextViews and their subclasses.
     */
    private fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOfNotNull(v.text?.toString()?.takeIf { it.isNotBlank() })
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
