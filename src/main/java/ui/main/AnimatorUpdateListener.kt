/*
 * Applies each animation frame to one of two targets chosen by the constructor. A DslTabLayout
 * (source 2) gets the Float value through b. A MainActivity (source 0 or 1) gets its navContainer
 * height set to the Int value.
 */
package ui.main

import android.animation.ValueAnimator
import app.binding.MainBaseBinding
import com.angcyo.tablayout.DslTabLayout
import com.solsazo.tygsmusic.ui.MainActivity

class AnimatorUpdateListener : ValueAnimator.AnimatorUpdateListener {
    private var source: Int = -1
    private var target: Any? = null

    constructor(tabLayout: DslTabLayout) {
        source = 2 //来源自DslTabLayout
        target = tabLayout
    }

    /**
     * Precondition: source must be 0 or 1, because any other value sends an activity down the
     * tab-layout branch and its cast fails.
     */
    constructor(activity: MainActivity, source: Int) {
        target = activity
        this.source = source
    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (source) {
            !in 0..1 -> {
                val dtl = target as DslTabLayout
                // The animator must produce Float values here and Int values in the activity
                // branches, or the cast throws.
                dtl.b(animation.animatedValue as Float)
            }
            0 -> {
                val main2Activity = target as MainActivity
                var value = animation.animatedValue as Int
                val params =
                    (main2Activity.binding as MainBaseBinding).navContainer.layoutParams
                // Assigning layoutParams back is what requests a new layout; changing height alone
                // does not.
                params.height = value
                (main2Activity.binding as MainBaseBinding).navContainer.layoutParams =
                    params
            }
            // Behaves the same as source 0.
            1 -> {
                val main2Activity = target as MainActivity
                var value = animation.animatedValue as Int
                val params =
                    (main2Activity.binding as MainBaseBinding).navContainer.layoutParams
                params.height = value
                (main2Activity.binding as MainBaseBinding).navContainer.layoutParams =
                    params
            }
        }
    }
}
