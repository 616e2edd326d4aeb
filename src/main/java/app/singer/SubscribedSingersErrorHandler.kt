package app.singer

/**
 * A failed subscribed-singers load leaves the singer list without that header.
 */
object SubscribedSingersErrorHandler : (Int?, String) -> Unit {
    override fun invoke(code: Int?, msg: String) {
    }
}
