package app.random

import java.util.Random

/**
 * Random source that takes its values from the [java.util.Random] returned by [getRandom].
 */
public abstract class RandomIntProvider : IntProvider() {

    /**
     * Calls getRandom on every draw, so each subclass decides which Random answers.
     */
    public override fun nextInt2(): Int = getRandom().nextInt()

    /** Returns an instance of [Random] used to generate random values. */
    public abstract fun getRandom(): Random
}
