/*
 * Contract for a playable item: the URL to load and an optional id.
 */
package app.player

interface PlayItem {
    fun getDataPlayUrl(): String

    fun getDataPlayId(): String?
}
