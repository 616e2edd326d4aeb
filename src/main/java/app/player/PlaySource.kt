/*
 * Identifies which player owns playback and is stored in PlayerManager.currentType.
 */
package app.player

enum class PlaySource {
    MUSIC_TYB,
    RECORD
}
