package app.random

import java.io.Serializable

/**
 * Source of pseudorandom int values.
 */
public abstract class IntProvider {

    /** Shared instance that delegates to the platform's default provider. */
    public companion object Default : IntProvider(), Serializable {

        internal val platformProvider: IntProvider = app.random.system.CurrentThreadRandomIntProvider()

        /**
         * Every call is forwarded to platformProvider, which is chosen once when Default is first
         * initialized.
         */
        override fun nextInt2(): Int = platformProvider.nextInt2()
    }

    /** Returns the next pseudorandom, uniformly distributed int value
     * from this random number generator's sequence. */
    public abstract fun nextInt2(): Int

}
