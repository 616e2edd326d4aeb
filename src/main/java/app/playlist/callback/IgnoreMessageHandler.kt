/*
 * Error callback that drops both the code and the message and shows nothing.
 */
package app.playlist.callback

object IgnoreMessageHandler : Function2<Int?, String, Unit> {
    override fun invoke(code: Int?, msg: String) {
        // ignore
    }
}
