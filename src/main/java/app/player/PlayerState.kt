/*
 * States a player moves through; togglePlay picks its action from the controller's current one.
 */
package app.player

/** Player state. */
enum class PlayerState{
    STATE_IDLE,
    STATE_ENDED,
    STATE_BUFFERING,
    STATE_PLAYING,
    STATE_PAUSE,
    STATE_ERROR
}
