/*
 * Listener for player events; PlaylistPlayer implements it and forwards each call to its
 * registered callbacks.
 */
package app.player

interface PlayerCallback<in T> {
    fun onStateChanged(state: PlayerState)

    fun onMetadata(data: String?)

    fun onItemChanged(source: PlaySource, item: T?)

    fun onProgress(
        position: Long,
        duration: Long,
        durationFormat: String,
        currentFormat: String
    )
}
