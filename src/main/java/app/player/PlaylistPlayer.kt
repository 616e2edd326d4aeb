/*
 * Keeps a playlist, current item, play mode and the last reported progress, state and metadata,
 * and drives the controller a subclass supplies. Events arrive through the PlayerCallback methods,
 * which cache values and fan them out; a newly added callback is brought up to date by
 * syncCallback. Item switches go through playItem, which notifies listeners, loads the URL and
 * calls refreshSource to claim PlayerManager.currentType. An ENDED state with autoNext moves to
 * the next item according to playMode.
 */
package app.player

import android.content.Context
import java.util.Random

abstract class PlaylistPlayer<T : PlayItem>(var context: Context) : PlayerCallback<T> {

    /**
     * Compared by identity everywhere, so an equal but distinct object counts as a different item.
     */
    var currentItem: T? = null
    var position: Long = 0
    var duration: Long = 0

    var autoNext: Boolean = true
    var playlist: MutableList<T> = mutableListOf()

    var playMode: PlayMode = PlayMode.LOOP // 默认循环

    var durationFormat: String = "00:00"
    var currentFormat: String = "00:00"

    var metadata: String? = ""

    /**
     * Cached from onStateChanged; setPlaylist reads it, while togglePlay reads the controller's
     * own state.
     */
    var playerState: PlayerState = PlayerState.STATE_IDLE
    val callbacks: MutableList<PlayerCallback<T>> = mutableListOf()


    abstract fun getPlaySource(): PlaySource
    abstract fun getPlayer(): PlayerController

    @JvmOverloads
    fun setPlaylist(data: MutableList<T>, index: Int, autoPlay: Boolean = true) {
        if (index < 0 || index >= data.size) return

        // 只有当列表内容真的变了才 setList
        if (!playlist.equals(data)) {
            playlist = data
            playItem(index, autoPlay)
            return
        }

        val target = playlist[index]

        // Here both lists are equal, so the first two branches depend only on the item and state:
        // already playing does nothing, paused resumes, anything else restarts through playItem.
        when {
            // 列表没变，且这首正在播
            playlist == data && target == currentItem && playerState == PlayerState.STATE_PLAYING -> {
                return
            }

            // 列表相同，但 Player 处于暂停状态
            playlist == data && target == currentItem && playerState == PlayerState.STATE_PAUSE -> {
                togglePlay()
            }

            // 其他情况
            else -> {
                playlist = data
                playItem(index, autoPlay)
            }
        }
    }


    override fun onStateChanged(status: PlayerState) {
        playerState = status
        if (status == PlayerState.STATE_ENDED && autoNext) {
            // playNext runs before callbacks hear ENDED, so they see the new item first.
            playNext()
        }
        callbacks.forEach { it.onStateChanged(status) }
    }

    override fun onMetadata(meta: String?) {
        metadata = meta
        callbacks.forEach { it.onMetadata(meta) }
    }

    override fun onItemChanged(playSource: PlaySource, item: T?) {
        callbacks.forEach { it.onItemChanged(playSource, item) }
    }

    override fun onProgress(position: Long, duration: Long, durationFormat: String, currentFormat: String) {
        this.position = position
        this.duration = duration
        this.durationFormat = durationFormat
        this.currentFormat = currentFormat
        callbacks.forEach { it.onProgress(position, duration, durationFormat, currentFormat) }
    }

    fun addCallback(callback: PlayerCallback<T>) {
        // A duplicate is not added again but is still re-synced.
        if (!callbacks.contains(callback)) callbacks.add(callback)
        syncCallback(callback)
    }

    fun refreshSource() {
        // Acts only when another source was active; progress and metadata are reset, while the
        // state and the current item are kept.
        if (PlayerManager.currentType != getPlaySource()) {
            PlayerManager.currentType = getPlaySource()
            position = 0L
            duration = 0L
            durationFormat = "00:00"
            currentFormat = "00:00"
            metadata = null
            for (i in callbacks) syncCallback(i)
        }
    }

    fun getCurrentIndex(): Int {
        // Falls back to 0 when there is no current item or it is not in the list.
        return playlist.indexOfFirst { it === currentItem }.takeIf { it != -1 } ?: 0
    }

    open fun playItem(index: Int, autoPlay: Boolean = true) {
        if (index < 0 || index >= playlist.size) return
        val item = playlist[index]
        // Selecting the item that is already playing does not restart it; autoPlay false only
        // updates the item and notifies listeners.
        if (currentItem === item && playerState == PlayerState.STATE_PLAYING) return
        currentItem = item
        callbacks.forEach { it.onItemChanged(getPlaySource(), item) }
        if (autoPlay) {
            getPlayer().loadUrl(item.getDataPlayUrl())
        }
        refreshSource()
    }

    fun syncCallback(cb: PlayerCallback<T>) {
        cb.onProgress(position, duration, durationFormat, currentFormat)
        cb.onStateChanged(playerState)
        cb.onItemChanged(getPlaySource(), currentItem)
        cb.onMetadata(metadata)
    }

    fun isFirst(): Boolean {
        // An empty playlist counts as both first and last.
        if (playlist.isEmpty()) return true
        return currentItem === playlist.first()
    }

    fun isLast(): Boolean {
        if (playlist.isEmpty()) return true
        return currentItem === playlist.last()
    }

    fun playPrevious() {
        when (playMode) {
            // NORMAL and LOOP both stop at 0, e.g. index 0 stays 0; RANDOM throws on an empty
            // playlist.
            PlayMode.NORMAL -> playItem((getCurrentIndex() - 1).coerceAtLeast(0), true)
            PlayMode.SINGLE -> playItem(getCurrentIndex(), true)
            PlayMode.LOOP -> playItem(if (getCurrentIndex() - 1 < 0) 0 else getCurrentIndex() - 1, true)
            PlayMode.RANDOM -> playItem(Random().nextInt(playlist.size), true)
        }
    }

    fun playNext() {

        when (playMode) {
            // NORMAL and LOOP both wrap past the end, e.g. size 3 at index 2 goes to 0. After
            // ENDED, SINGLE replays because the item is no longer PLAYING.
            PlayMode.NORMAL -> playItem((getCurrentIndex() + 1).takeIf { it < playlist.size } ?: 0, true)
            PlayMode.SINGLE -> playItem(getCurrentIndex(), true)
            PlayMode.LOOP -> playItem(if (getCurrentIndex() + 1 >= playlist.size) 0 else getCurrentIndex() + 1, true)
            PlayMode.RANDOM -> playItem(Random().nextInt(playlist.size), true)
        }
    }

    /** Cycles SINGLE -> LOOP -> RANDOM -> SINGLE; NORMAL is left as it is. */
    fun switchPlayMode() {
        playMode = when (playMode) {
            PlayMode.SINGLE -> PlayMode.LOOP
            PlayMode.LOOP -> PlayMode.RANDOM
            PlayMode.RANDOM -> PlayMode.SINGLE
            PlayMode.NORMAL -> PlayMode.NORMAL
        }
    }

    fun removeCallback(callback: PlayerCallback<T>) {
        callbacks.remove(callback)
    }

    fun seekTo(position: Long) {
        getPlayer().seekTo(position)
    }

    fun togglePlay() {
        val player = getPlayer()
        // 简写逻辑：
        // 空闲或结束/报错 -> 重头播 (loadUrl)
        // 缓冲中 -> 啥也不干，等它自己 (do nothing)
        // 播放中 -> 暂停
        // 暂停中 -> 继续播
        when (player.state) {
            // These states reload player.url, so playback starts from the beginning.
            PlayerState.STATE_IDLE, PlayerState.STATE_ERROR ,PlayerState.STATE_ENDED-> {
                player.loadUrl(player.url)
            }

            PlayerState.STATE_BUFFERING -> {
            }

            PlayerState.STATE_PLAYING -> {
                player.pause()
            }

            PlayerState.STATE_PAUSE -> {
                player.play()
            }

        }
        // Resuming also makes this player's source the active one.
        refreshSource()
    }
}
