package app.player

import android.content.Context
import android.net.Uri
import ba.f0_2
import ba.h1_2
import ba.s0_2
import ba.w0_2
import bc.g0_2
import bc.p_2
import java.util.Collections

class ExoMediaPlayer(context: Context) : PlayerController(context) {

    inner class ExoPlayerListener : w0_2.e_2 {

        override fun s(
            playbackState: Int
        ) {

            // Codes 1, 2 and 4 set idle, buffering and ended. Code 3 leaves state to i0 and only
            // starts progress polling.
            if (playbackState == 1) {
                state = PlayerState.STATE_IDLE
                updateProgress(0, 0)
                handler.removeCallbacksAndMessages(null)
            } else if (playbackState == 2) {
                state = PlayerState.STATE_BUFFERING
                // This is the same call play() makes.
                exoPlayer.r(true)
                handler.removeCallbacksAndMessages(null)
            } else if (playbackState == 3) {
                // Progress polling starts 500 ms later. Every other branch clears the handler,
                // which stops polling.
                handler.postDelayed(progressRunnable, 500)
            } else if (playbackState == 4) {
                state = PlayerState.STATE_ENDED
                updateProgress(exoPlayer.duration, exoPlayer.M())
                handler.removeCallbacksAndMessages(null)
            }
            // This notifies even for code 3, where state is unchanged.
            notifyState()
        }

        override fun i0(isPlaying: Boolean) {
            if (isPlaying) {
                state = PlayerState.STATE_PLAYING
            } else {
                // Not playing becomes PAUSE only when coming from PLAYING; otherwise it becomes
                // IDLE.
                if (state == PlayerState.STATE_PLAYING) {
                    state = PlayerState.STATE_PAUSE
                } else {
                    state = PlayerState.STATE_IDLE
                }
            }
            notifyState()
        }

        override fun R(error: s0_2) {
            changeState(PlayerState.STATE_ERROR)
            stop()
            notifyState()
        }

        override fun M(metadata: ua.a_2) {

            if (metadata.a.size != 0) {
                for (i2 in 0 until metadata.a.size) {
                    val metadata1 = metadata.a[i2]
                    if (metadata1 is ya.c_2) {
                        // Each ya.c_2 entry overwrites lastMetadata and is reported, so the last
                        // entry wins.
                        lastMetadata = metadata1.b
                        listener?.onMetadata(lastMetadata)
                    }
                }
            }

        }

    }

    val playerListener = ExoPlayerListener()
    var exoPlayer: h1_2 = h1_2.b_2(context).let { builder ->
        bc.a_2.d(!builder.s)
        builder.s = true
        h1_2(builder)
    }
    val TAG = "ExoPlayer"
    var lastMetadata: String? = ""

    override fun getDuration(): Long {
        return exoPlayer.M()
    }

    override fun getCurrentPosition(): Long {
        return exoPlayer.duration
    }

    override fun pause() {
        exoPlayer.r(false)
    }

    override fun play() {
        exoPlayer.r(true)
    }

    override fun loadUrl(url: String) {
        // From IDLE a new player is built and the listener attached. Otherwise the current player
        // is stopped and reused.
        if (state == PlayerState.STATE_IDLE) {
            val builder = h1_2.b_2(context)
            bc.a_2.d(!builder.s)
            builder.s = true
            exoPlayer = h1_2(builder)
            exoPlayer.r(true)
            exoPlayer.B(playerListener)
        } else {
            stop()
        }
        this.url = url

        val mediaItemBuilder = f0_2.c_2()
        mediaItemBuilder.b = Uri.parse(url)
        val mediaItem = mediaItemBuilder.a()
        // The list is replaced by this single item, then k() is called on the player.
        exoPlayer.c0(listOf(mediaItem), true)
        exoPlayer.k()
    }

    override fun seekTo(position: Long) {
        exoPlayer.g(exoPlayer.p(), position)
    }

    override fun stop() {
        exoPlayer.e0(false)

    }

    fun release() {
        // 首先停止播放并释放资源
        stop()

        // Listeners hear IDLE before listener is cleared.
        state = PlayerState.STATE_IDLE
        notifyState()
        // 移除所有回调，防止内存泄漏
        handler.removeCallbacksAndMessages(null)
        listener = null
        // 释放播放器实例
        val player = exoPlayer
        player.g0()
        // The audio track in t is released only when g0_2.a is below 21.
        if (g0_2.a < 21) {
            val audioTrack = player.t
            if (audioTrack != null) {
                audioTrack.release()
                player.t = null
            }
        }
        player.n.a(false)
        val streamVolume = player.p
        val receiver = streamVolume.e
        if (receiver != null) {
            try {
                // Unregister failures are logged, and e is cleared regardless.
                streamVolume.a.unregisterReceiver(receiver)
            } catch (e: RuntimeException) {
                p_2.a("Error unregistering stream volume receiver", e)
            }
            streamVolume.e = null
        }
        player.q.d = false
        player.q.a()
        player.r.d = false
        player.r.a()
        player.o.c = null
        player.o.a()
        val internal = player.e
        val internalPlayer = internal.h
        // 等待内部线程结束，超时则放弃
        val released = synchronized(internalPlayer) {
            if (!internalPlayer.S && internalPlayer.h.isAlive) {
                internalPlayer.g.f(7)
                var remaining = internalPlayer.O
                synchronized(internalPlayer) {
                    val deadline = internalPlayer.J.a() + remaining
                    var interrupted = false
                    while (!internalPlayer.S && remaining > 0L) {
                        try {
                            internalPlayer.J.d()
                            (internalPlayer as java.lang.Object).wait(remaining)
                        } catch (e: InterruptedException) {
                            interrupted = true
                        }
                        remaining = deadline - internalPlayer.J.a()
                    }
                    if (interrupted) {
                        Thread.currentThread().interrupt()
                    }
                }
                internalPlayer.S
            } else {
                true
            }
        }
        // When the wait timed out, event 11 is sent through i.
        if (!released) {
            internal.i.b(11, s9.k_2.b)
            internal.i.a()
        }
        internal.i.c()
        internal.f.k(null)
        val attached = internal.o
        if (attached != null) {
            internal.q.d(attached)
        }
        internal.C = internal.C.g(1)
        internal.C = internal.C.a(internal.C.b)
        internal.C.q = internal.C.s
        internal.C.r = 0L
        val collector = player.m
        val eventTime = collector.k0()
        // Event 1036 is recorded before the collector handler is run.
        collector.e.put(1036, eventTime)
        val event = ca.j_2(eventTime, 1)
        collector.e.put(1036, eventTime)
        collector.f.b(1036, event)
        collector.f.a()
        val collectorHandler = collector.h
        bc.a_2.e(collectorHandler)
        collectorHandler.c(u.a_2(collector))
        player.a0()
        val surface = player.v
        if (surface != null) {
            surface.release()
            player.v = null
        }
        if (player.K) {
            // A set K flag aborts release here, before H is cleared and the listener removed.
            throw NullPointerException()
        }
        player.H = Collections.emptyList()
        // The listener is removed last, after all teardown.
        exoPlayer.E(playerListener)
    }

}
