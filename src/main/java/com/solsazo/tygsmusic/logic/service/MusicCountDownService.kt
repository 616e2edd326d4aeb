package com.solsazo.tygsmusic.logic.service

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.CountDownTimer
import android.os.IBinder
import com.solsazo.tygsmusic.MusicApp
import listeners.Analytics
import app.player.PlayerManager
import app.player.PlaySource

class MusicCountDownService : Service() {

    private var timer: CountDownTimerImpl? = null
    private var remainingMillis: Long = 0L
    private var isRunning = false
    private var durationMillis: Long = -1
    private var listeners = mutableListOf<CountDownListener>()

    override fun onBind(intent: Intent?): IBinder {
        return CountDownBinder()
    }


    inner class CountDownBinder : Binder()

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return START_STICKY
    }

    interface CountDownListener {
        fun onTick2(ms: Long)
        fun onFinish2()
        fun onStart()
        fun onPause()
        fun onCancel()
    }

    /**
     * Ticks every 100 ms. remainingMillis holds the last reported value, for example 59900 after
     * the first tick of a 60000 ms timer.
     */
    inner class CountDownTimerImpl(duration: Long) :
        CountDownTimer(duration, 100) {
        override fun onTick(millis: Long) {
            remainingMillis = millis
            listeners.forEach { it.onTick2(millis) }

        }

        /**
         * Listeners are notified first. Playback is paused only for the MUSIC source, and the
         * finish event is always logged.
         */
        override fun onFinish() {
            isRunning = false
            remainingMillis = 0
            listeners.forEach { it.onFinish2() }
            (PlayerManager.currentType == PlaySource.MUSIC).run {
                if (this) {
                    MusicApp.mediaPlayService?.player?.run { youtubeController.pause() }
                }
            }
            Analytics.logEvent("play_countdown_finish", null)
        }
    }
}
