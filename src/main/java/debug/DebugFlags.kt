package debug

object DebugFlags {
    /** Skips the Play Store installer check before ad loads. */
    @JvmField
    var isDebug = false
}
