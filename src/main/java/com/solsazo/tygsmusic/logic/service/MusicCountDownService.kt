/*
 * Runs a sleep countdown that bound clients start, pause, resume or cancel, while registered
 * listeners are told about each tick and state change. Each running period is a CountDownTimerImpl
 * that ticks every 100 ms and writes the time left into remainingMillis. Pausing cancels that
 * timer, and resuming starts a fresh one from remainingMillis. When the time runs out with a
 * MUSIC_TYB source, the service pauses the player's youtubeController, and start, pause, resume,
 * cancel and finish each log an Analytics event.
 */
package com.solsazo.tygsmusic.logic.service

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.CountDownTimer
import android.os.IBinder
import playback.PlaybackManager
import listeners.Analytics
import app.player.PlayerManager
import app.player.PlaySource

class MusicCountDownService : Service() {

    var timer: CountDownTimer? = null
    var remainingMillis: Long = 0L
    /**
     * isRunning stays true while paused; only cancel and the timer finishing set it back to false.
     */
    var isRunning = false
    var isPaused = false
    private var durationMillis: Long = -1
    var listeners = mutableListOf<CountDownListener>()

    fun addListener(listener: CountDownListener) {
        // A listener is added only once, so a repeated addListener does not cause double
        // callbacks.
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun removeListener(listener: CountDownListener) {
        listeners.remove(listener)
    }

    /** Starts a new countdown of [millis], replacing any running one. */
    fun start(millis: Long) {
        // The old timer is cancelled first so that two timers never tick at once and write
        // remainingMillis.
        timer?.cancel()
        remainingMillis = millis
        isPaused = false
        isRunning = true
        timer = CountDownTimerImpl(millis).also { it.start() }
        listeners.forEach { it.onStart() }
    }

    /** Pauses a running countdown, or resumes a paused one from remainingMillis. */
    fun toggle() {
        if (isPaused) {
            // A pause at 42000 ms left resumes as a new 42000 ms timer, so the elapsed total stays
            // the same as an unpaused run.
            timer = CountDownTimerImpl(remainingMillis).also { it.start() }
            isPaused = false
            listeners.forEach { it.onStart() }
            Analytics.logEvent("play_countdown_continue", null)
            return
        }
        timer?.cancel()
        isPaused = true
        listeners.forEach { it.onPause() }
        Analytics.logEvent("play_countdown_pause", null)
    }

    fun cancel() {
        // Resets every field to the idle state and drops the timer before notifying listeners, so
        // their callbacks see the cleared values.
        remainingMillis = 0L
        timer?.cancel()
        timer = null
        isPaused = false
        isRunning = false
        listeners.forEach { it.onCancel() }
        Analytics.logEvent("play_countdown_end", null)
    }

    override fun onBind(intent: Intent?): IBinder {
        // A new binder is returned for each bind, and each one points to the same service.
        return CountDownBinder()
    }


    inner class CountDownBinder : Binder() {
        val service get() = this@MusicCountDownService
    }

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
     * The 100 ms interval gives ten onTick calls per second; onTick2 receives the milliseconds
     * left, as reported by CountDownTimer.
     */
    inner class CountDownTimerImpl(duration: Long) :
        CountDownTimer(duration, 100) {
        override fun onTick(millis: Long) {
            remainingMillis = millis
            listeners.forEach { it.onTick2(millis) }

        }

        override fun onFinish() {
            isRunning = false
            remainingMillis = 0
            listeners.forEach { it.onFinish2() }
            (PlayerManager.currentType == PlaySource.MUSIC_TYB).run {
                if (this) {
                    PlaybackManager.mediaPlayService?.player?.run { youtubeController.pause() }
                }
            }
            Analytics.logEvent("play_countdown_finish", null)
        }
    }
}
