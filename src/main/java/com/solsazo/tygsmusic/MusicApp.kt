/*
 * Application subclass that sets up process-wide state once at startup: it stores itself as a
 * static context, then initializes logging, the LitePal database, activity tracking, ads, activity
 * callbacks, the NewPipe extractor and the RxJava error handler. At the end of onCreate it binds
 * the playback and countdown services. Their connection classes store each delivered binder's
 * service in a companion field and hand it to PlaybackManager, so those fields stay null until the
 * binding completes.
 */
package com.solsazo.tygsmusic

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.widget.Toast

import androidx.appcompat.widget.TintContextWrapper

import ads.AdManager

import com.solsazo.tygsmusic.logic.service.MediaPlayService
import com.solsazo.tygsmusic.logic.service.MusicCountDownService

import androidx.multidex.MultiDex

import downloader.PipeDownloader

import io.reactivex.rxjava3.plugins.RxJavaPlugins

import org.ocpsoft.prettytime.PrettyTime

import handlers.ErrorConsumer

import okhttp3.OkHttpClient

import app.injection.BaseMusicApplication
import app.injection.OverlayCallback

import app.lifecycle.ActivityCallback

import logging.LogCenter
import logging.Logger2

import java.util.Locale

import org.litepal.LitePal
import org.schabi.newpipe.extractor.NewPipe
import org.schabi.newpipe.extractor.localization.ContentCountry
import org.schabi.newpipe.extractor.localization.Localization

import playback.PlaybackManager

import app.analytics.ActivityTracker

import org.ocpsoft.prettytime.units.Decade

open class MusicApp : BaseMusicApplication() {

    /**
     * The base context is wrapped in TintContextWrapper before super stores it, but
     * MultiDex.install receives the unwrapped base.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(TintContextWrapper.wrap(base))
        //加载次级 dex (MultiDex skips it on a VM with multidex support; a failure is rethrown)
        MultiDex.install(base)
    }

    companion object {
        var toast: Toast? = null
        /**
         * context is lateinit, so getContext throws UninitializedPropertyAccessException if it is
         * called before onCreate assigns it.
         */
        @SuppressLint("StaticFieldLeak")
        private lateinit var context: Context
        /**
         * These fields are filled only by the ServiceConnection callbacks, after bindService
         * returns.
         */
        @JvmField
        var mediaPlayService: MediaPlayService? = null
        @JvmField
        var countDownService: MusicCountDownService? = null
        @JvmStatic
        fun getContext() = context
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned first, so every later step in onCreate can already call getContext.
        context = this

        val logger2 = Logger2()
        LogCenter.printer.adapters.add(logger2)

        /* 初始化资料库组件 */
        LitePal.initialize(this)

        // The null check and the assignment both happen under the lock, so at most one
        // ActivityTracker is created.
        synchronized(ActivityTracker.LOCK) {
            if (ActivityTracker.instance == null) {
                ActivityTracker.instance = ActivityTracker(this)
            }
        }
        AdManager.initialize(this)
        val activityCallback = ActivityCallback(this)
        // The two callbacks reference each other, because the overlay callback is also registered
        // in the activity callback's own list.
        val overlayCallback = OverlayCallback(activityCallback)
        activityCallback.callbacks.add(overlayCallback)

        // The localization and content country are fixed to Locale.TRADITIONAL_CHINESE, whose
        // country is "TW", whatever the device locale is.
        NewPipe.init(
            PipeDownloader(OkHttpClient.Builder()),
            Localization.fromLocale(Locale.TRADITIONAL_CHINESE),
            ContentCountry(Locale.TRADITIONAL_CHINESE.country)
        )

        //配置全局异常处理
        RxJavaPlugins.setErrorHandler(ErrorConsumer.DEFAULT)
        applicationContext
        //移除第一个 Decade 类型的条目
        val formatter = PrettyTime(Locale.getDefault())
        val iterator = formatter.units.iterator()
        // The loop breaks right after the first match, so at most one Decade unit is removed.
        while (iterator.hasNext()) {
            val unit = iterator.next()
            // isAssignableFrom also matches subclasses of Decade, not only the exact class.
            if (Decade::class.java.isAssignableFrom(unit.javaClass)) {
                formatter.removeUnit(unit)
                break
            }
        }
        //播放音频的服务
        val playServiceIntent = Intent(this, MediaPlayService::class.java)
        // bindService returns at once; the binder arrives later through mediaConnection.
        bindService(playServiceIntent, mediaConnection, BIND_AUTO_CREATE)
        //定时关闭的服务
        val countDownIntent = Intent(this, MusicCountDownService::class.java)
        bindService(countDownIntent, countDownConnection, BIND_AUTO_CREATE)
    }

    /**
     * Property initializers run during construction, so both connections exist before onCreate
     * binds with them.
     */
    private var mediaConnection: ServiceConnection = MediaServiceConnection()
    private var countDownConnection: ServiceConnection = CountDownServiceConnection()

    /**
     * Declared as a nested class rather than an inner one, so it holds no MusicApp reference and
     * writes the companion fields directly.
     */
    class MediaServiceConnection : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            // Throws ClassCastException if the binder is not a PlayBinder.
            val playBinder = service as MediaPlayService.PlayBinder
            mediaPlayService = playBinder.service
            PlaybackManager.setMediaPlayer(mediaPlayService!!)
        }

        // Nothing is cleared on disconnect, so mediaPlayService keeps the last service reference.
        override fun onServiceDisconnected(name: ComponentName) {}
    }

    class CountDownServiceConnection : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            countDownService = (service as MusicCountDownService.CountDownBinder).service
            PlaybackManager.setCountDownService(countDownService!!)
        }

        override fun onServiceDisconnected(name: ComponentName) {}
    }

}
