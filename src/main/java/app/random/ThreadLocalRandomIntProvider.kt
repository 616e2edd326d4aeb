package app.random

import java.util.Random

/**
 * Random source backed by a per-thread [java.util.Random] instance.
 */
public class ThreadLocalRandomIntProvider: RandomIntProvider() {

    val randomStorage: RandomThreadLocal = RandomThreadLocal()

    /**
     * Each calling thread gets its own Random, created on its first call.
     */
    public override fun getRandom(): Random = randomStorage.get()
}
