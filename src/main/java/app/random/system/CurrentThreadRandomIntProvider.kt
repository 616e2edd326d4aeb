/*
 * Supplies random values from ThreadLocalRandom.current(), a generator owned by the calling
 * thread; IntProvider.Default delegates to this class.
 */
package app.random.system

import app.random.RandomIntProvider
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

/**
 * Random source backed by [ThreadLocalRandom].
 */
public class CurrentThreadRandomIntProvider : RandomIntProvider() {

    override fun getRandom(): Random {
        return ThreadLocalRandom.current()
    }

}
