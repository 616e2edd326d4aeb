/*
 * Base class for playback engines: subclasses supply duration, position and the transport
 * commands, while the base keeps the url, state and listener and runs a progress loop on the main
 * looper. The progressRunnable reads position and duration and passes them to updateProgress. That
 * reports raw and formatted times to the listener and schedules the runnable again. State changes
 * take two steps: setState only stores the value, and notifyState pushes it to the listener.
 */
package app.player

import android.content.Context
import android.os.Handler
import android.os.Looper

abstract class PlayerController(context: Context) {
    protected var context: Context = context
    val progressRunnable: Runnable
    @JvmField
    var state: PlayerState = PlayerState.STATE_IDLE
    var url: String = ""
    var listener: PlayerCallback<*>? = null

    /**
     * 获取时长，毫秒
     */
    abstract fun getDuration(): Long

    /**
     * 获取当前进度，毫秒
     */
    abstract fun getCurrentPosition(): Long

    abstract fun pause()

    abstract fun play()

    open fun loadUrl(url: String) {
        this.url = url
        stop()
    }

    abstract fun seekTo(position: Long)

    abstract fun stop()

    fun setState(newState: PlayerState) {
        state = newState
    }

    val handler = Handler(Looper.getMainLooper())

    /**
     * @param position 当前进度，毫秒
     * @param duration 播放时长，毫秒
     */
    fun updateProgress(
        position: Long,
        duration: Long,
    ) {
        listener?.onProgress(
            position,
            duration,
            formatTime(position),
            formatTime(duration),
        )
        // Reposting from inside the tick keeps the loop going: each update schedules the next one
        // 500 ms later, so a single call starts periodic reports.
        handler.postDelayed(progressRunnable, 500)
    }

    /**
     * 更新监听器播放状态
     */
    fun notifyState() {
        listener?.onStateChanged(state)
    }

    /**
     * 格式化时长为时间
     */
    protected fun formatTime(milliSecond: Long): String {
        var millis = milliSecond
        // 未设置的时长按 0 处理
        if (millis == -9223372036854775807L) {
            millis = 0L
        }
        val sign = if (millis < 0) "-" else ""
        // Rounds to the nearest second. For example, 3_725_400 ms gives 3725 s, shown as
        // "1:02:05", and -1_500 ms gives "-00:02".
        val roundedMillis: Long = (kotlin.math.abs(millis) + 500) / 1_000
        val seconds = roundedMillis % 60
        val minutes: Long = (roundedMillis / 60) % 60
        val hours = roundedMillis / 3_600
        return if (hours > 0) {
            String.format("%s%d:%02d:%02d", sign, hours, minutes, seconds)
        } else {
            String.format("%s%02d:%02d", sign, minutes, seconds)
        }
    }

    init {
        // The lambda calls the abstract getters only when it runs, not while the object is being
        // built.
        progressRunnable = Runnable { updateProgress(getCurrentPosition(), getDuration()) }
    }
}
