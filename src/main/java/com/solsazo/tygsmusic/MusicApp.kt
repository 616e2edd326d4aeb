package com.solsazo.tygsmusic

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.ApplicationInfo
import android.os.IBinder
import android.widget.Toast

import androidx.appcompat.widget.TintContextWrapper

import ads.AdManager

import com.solsazo.tygsmusic.logic.service.MediaPlayService
import com.solsazo.tygsmusic.logic.service.MusicCountDownService

import dex.DexInstaller

import downloader.PipeDownloader

import errorhandler.RxErrorHandler

import format.LocaleFormatter

import handlers.ErrorConsumer

import http.HttpClient

import app.injection.BaseMusicApplication
import app.injection.OverlayCallback

import lifecycle.ActivityCallback

import logging.LogCenter
import logging.Logger2

import java.io.File
import java.util.Locale

import org.litepal.LitePal
import org.schabi.newpipe.extractor.NewPipe
import org.schabi.newpipe.extractor.localization.ContentCountry
import org.schabi.newpipe.extractor.localization.Localization

import playback.PlaybackManager

import app.analytics.ActivityTracker

import units.SkippedUnit

class MusicApp : BaseMusicApplication() {

    override fun attachBaseContext(base: Context) {
        // The wrapped context, not base, is what the application is attached to.
        super.attachBaseContext(TintContextWrapper.wrap(base))
        //加载次级 dex
        if (!DexInstaller.vmCapable) {
            // Any install failure is rethrown, so startup stops instead of running without
            // secondary dexes.
            try {
                var info: ApplicationInfo? = null
                // A failure to read applicationInfo is swallowed; info stays null and the dex
                // install is skipped.
                try {
                    info = base.applicationInfo
                } catch (e: RuntimeException) {
                }
                if (info != null) {
                    DexInstaller.install(base, File(info.sourceDir), File(info.dataDir), "secondary-dexes", "", true)
                }
            } catch (e: Exception) {
                throw RuntimeException("MultiDex installation failed (" + e.message + ").")
            }
        }
    }

    companion object {
        var toast: Toast? = null
        /**
         * Holds the Application itself, which lives as long as the process.
         */
        @SuppressLint("StaticFieldLeak")
        private lateinit var context: Context
        var mediaPlayService: MediaPlayService? = null
        var countDownService: MusicCountDownService? = null
        fun getContext() = context
    }

    override fun onCreate() {
        super.onCreate()
        // Set first; getContext() throws UninitializedPropertyAccessException until onCreate has
        // run.
        context = this

        val logger2 = Logger2()
        LogCenter.printer.adapters.add(logger2)

        /* 初始化资料库组件 */
        LitePal.initialize(this)

        // Under the lock, ActivityTracker is created at most once even if another thread checks at
        // the same time.
        synchronized(ActivityTracker.lock) {
            if (ActivityTracker.instance == null) {
                ActivityTracker.instance = ActivityTracker(this)
            }
        }
        AdManager.initialize(this)
        val activityCallback = ActivityCallback(this)
        val overlayCallback = OverlayCallback(activityCallback)
        activityCallback.callbacks.add(overlayCallback)

        // Extractor always uses Traditional Chinese localization and its country, whatever the
        // device locale is.
        NewPipe.init(
            PipeDownloader(HttpClient.Builder()),
            Localization.fromLocale(Locale.TRADITIONAL_CHINESE),
            ContentCountry(Locale.TRADITIONAL_CHINESE.country)
        )

        //配置全局异常处理
        RxErrorHandler.errorHandler = ErrorConsumer.DEFAULT
        applicationContext
        //移除第一个 SkippedUnit 类型的条目
        val formatter = LocaleFormatter(Locale.getDefault())
        // Break right after remove, so the iterator is never advanced once the map has changed.
        val iterator = formatter.delegates.keys.iterator()
        while (iterator.hasNext()) {
            val unit = iterator.next()
            // isAssignableFrom also matches subclasses of SkippedUnit, not only the exact class.
            if (SkippedUnit::class.java.isAssignableFrom(unit.javaClass)) {
                formatter.delegates.remove(unit)
                break
            }
        }
        //播放音频的服务
        val playServiceIntent = Intent(this, MediaPlayService::class.java)
        // Binding completes asynchronously; mediaPlayService stays null until onServiceConnected
        // runs.
        bindService(playServiceIntent, mediaConnection, BIND_AUTO_CREATE)
        //定时关闭的服务
        val countDownIntent = Intent(this, MusicCountDownService::class.java)
        bindService(countDownIntent, countDownConnection, BIND_AUTO_CREATE)
    }

    private var mediaConnection: ServiceConnection = MediaServiceConnection()
    private var countDownConnection: ServiceConnection = CountDownServiceConnection()

    class MediaServiceConnection : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            // Throws ClassCastException if the binder is not a PlayBinder.
            val playBinder = service as MediaPlayService.PlayBinder
            mediaPlayService = playBinder.service
            PlaybackManager.setMediaPlayer(mediaPlayService!!)
        }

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
