package app.player

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.metadata.icy.IcyInfo

class ExoMediaPlayer(context: Context) : PlayerController(context) {

    inner class ExoPlayerListener : Player.Listener {

        override fun onPlaybackStateChanged(
            playbackState: Int
        ) {

            // Codes 1, 2 and 4 set idle, buffering and ended; code 2 leaves a paused player paused.
            // Code 3 leaves state to i0 and only starts progress polling.
            if (playbackState == 1) {
                state = PlayerState.STATE_IDLE
                updateProgress(0, 0)
                handler.removeCallbacksAndMessages(null)
            } else if (playbackState == 2 && state != PlayerState.STATE_PAUSE) {
                state = PlayerState.STATE_BUFFERING
                // This is the same call play() makes.
                exoPlayer.playWhenReady = true
                handler.removeCallbacksAndMessages(null)
            } else if (playbackState == 3) {
                // Progress polling starts 500 ms later. Every other branch clears the handler,
                // which stops polling.
                handler.postDelayed(progressRunnable, 500)
            } else if (playbackState == 4) {
                state = PlayerState.STATE_ENDED
                updateProgress(exoPlayer.duration, exoPlayer.currentPosition)
                handler.removeCallbacksAndMessages(null)
            }
            // This notifies even for code 3, where state is unchanged.
            notifyState()
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            if (isPlaying) {
                state = PlayerState.STATE_PLAYING
            } else {
                // Not playing becomes PAUSE only when coming from PLAYING; otherwise it becomes
                // IDLE, but ENDED and BUFFERING stay.
                if (state == PlayerState.STATE_PLAYING) {
                    state = PlayerState.STATE_PAUSE
                } else if (state != PlayerState.STATE_ENDED && state != PlayerState.STATE_BUFFERING) {
                    state = PlayerState.STATE_IDLE
                }
            }
            notifyState()
        }

        override fun onPlayerError(error: PlaybackException) {
            setState(PlayerState.STATE_ERROR)
            stop()
            notifyState()
        }

        override fun onMetadata(metadata: Metadata) {

            if (metadata.length() != 0) {
                for (i2 in 0 until metadata.length()) {
                    val metadata1 = metadata.get(i2)
                    if (metadata1 is IcyInfo) {
                        // Each IcyInfo entry overwrites lastMetadata and is reported, so the last
                        // entry wins.
                        lastMetadata = metadata1.title
                        listener?.onMetadata(lastMetadata)
                    }
                }
            }

        }

    }

    val playerListener = ExoPlayerListener()
    var exoPlayer: ExoPlayer = ExoPlayer.Builder(context).build()
    val TAG = "ExoPlayer"
    var lastMetadata: String? = ""

    override fun getDuration(): Long {
        return exoPlayer.currentPosition
    }

    override fun getCurrentPosition(): Long {
        return exoPlayer.duration
    }

    override fun pause() {
        exoPlayer.playWhenReady = false
    }

    override fun play() {
        exoPlayer.playWhenReady = true
    }

    override fun loadUrl(url: String) {
        // From IDLE the old player is released, a new one built and the listener attached.
        // Otherwise the current player is stopped and reused.
        if (state == PlayerState.STATE_IDLE) {
            exoPlayer.release()
            exoPlayer = ExoPlayer.Builder(context).build()
            exoPlayer.playWhenReady = true
            exoPlayer.addListener(playerListener)
        } else {
            stop()
        }
        this.url = url

        val mediaItem = MediaItem.Builder().setUri(Uri.parse(url)).build()
        // The list is replaced by this single item, then prepare() is called on the player.
        exoPlayer.setMediaItems(listOf(mediaItem), true)
        exoPlayer.prepare()
    }

    override fun seekTo(position: Long) {
        exoPlayer.seekTo(exoPlayer.currentMediaItemIndex, position)
    }

    override fun stop() {
        exoPlayer.stop()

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
        exoPlayer.release()
        // The listener is removed last, after all teardown.
        exoPlayer.removeListener(playerListener)
    }

}
