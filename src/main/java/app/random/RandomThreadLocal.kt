package app.random

import java.util.Random

/**
 * Holds a separate [java.util.Random] instance for each thread.
 */
public class RandomThreadLocal: ThreadLocal<Random>() {
    /**
     * Runs on a thread's first get, giving that thread its own Random.
     */
    override fun initialValue(): Random {
        return Random()
    }
}
