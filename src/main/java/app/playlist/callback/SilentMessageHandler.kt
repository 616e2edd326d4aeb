/*
 * Error callback that ignores both the code and the message.
 */
package app.playlist.callback

object SilentMessageHandler : Function2<Int?, String, Unit> {
    override fun invoke(code: Int?, msg: String) {
        // ignore
    }
}
