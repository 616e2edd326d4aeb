package app.player

import playback.PlaybackManager

object PlayerManager {
    @JvmField
    var currentType: PlaySource? = null

    fun <T : PlayItem> getCurrentController() = getControllerFor<PlaylistPlayer<T>>(currentType)

    /**
     * Returns null for any source but MUSIC_TYB, or when there is no service. The cast to T is
     * unchecked.
     */
    fun <T : PlaylistPlayer<*>> getControllerFor(type: PlaySource?): T? {
        return when (type) {
            PlaySource.MUSIC_TYB -> PlaybackManager.mediaPlayService?.player as T?
            else -> null
        }
    }
}
