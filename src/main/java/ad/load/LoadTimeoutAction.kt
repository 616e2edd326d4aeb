/*
 * Timer callback that, once the timer finishes without the ad having been shown, reports a -1 load
 * error and marks the loader timed out.
 */
package ad.load

import kotlin.jvm.internal.Lambda

class LoadTimeoutAction(private val owner: BaseAdLoader) : Lambda<Unit>(2), Function2<Long, Boolean, Unit> {
    override fun invoke(millisUntilFinished: Long, finished: Boolean) {
        if (finished) {
            "------endLoadingTimer=${owner.shown}"
            if (!owner.shown) {

                owner.listener?.handleLoadError(-1, "loading ad timeout")

                owner.timedOut = true
            }
        }
    }

}
