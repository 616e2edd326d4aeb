package logging

/**
 * The app's log front: a message goes to every adapter in printer.adapters.
 */
object LogCenter {
    @JvmField
    val printer = Printer()

    class Printer {
        val adapters = ArrayList<Logger2>()

        fun log(priority: Int, message: String) {
            for (adapter in adapters) {
                adapter.print(priority, message)
            }
        }
    }
}
