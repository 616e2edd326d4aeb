package app.singer

/**
 * Drops both code and msg, so a failure shows the user nothing.
 */
object NoOpErrorHandler : (Int?, String) -> Unit {
    override fun invoke(code: Int?, msg: String) {
        // Errors are ignored.
    }
}
