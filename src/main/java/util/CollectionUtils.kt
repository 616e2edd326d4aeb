package util

import android.content.res.Resources

/** dp -> px helpers the views call (density of the system resources). */
object CollectionUtils {
    @JvmStatic
    fun dpToPxFloat(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density

    @JvmStatic
    fun dpToPx(dp: Int): Int = (dpToPxFloat(dp.toFloat()) + 0.5f).toInt()

    @JvmStatic
    fun dp2px(dp: Int): Int = dpToPx(dp)
}
