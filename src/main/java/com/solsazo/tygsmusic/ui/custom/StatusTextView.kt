/*
 * Text view with two looks, available and unavailable, each with its own text color and optional
 * background read from styled attributes at construction. setAvailable stores the state and
 * reapplies the look, and the view starts unavailable.
 */
package com.solsazo.tygsmusic.ui.custom

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView
import app.injection.ResourceIds

class StatusTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : AppCompatTextView(context, attrs, 0) {

    private var available: Boolean = false

    @DrawableRes
    private var availableBackground: Int = 0

    @DrawableRes
    private var unavailableBackground: Int = 0

    @ColorInt
    private var availableTextColor: Int = 0

    @ColorInt
    private var unavailableTextColor: Int = 0

    private var fakeBold = true

    init {
        // Values are read by index into ResourceIds.iconAttrs. A missing background stays 0, and
        // the text colors fall back to opaque white for available and grey for unavailable.
        val array = context.obtainStyledAttributes(attrs, ResourceIds.iconAttrs)
        availableBackground = array.getResourceId(1, 0)
        unavailableBackground = array.getResourceId(3, 0)
        availableTextColor = array.getColor(2, Color.parseColor("#FFFFFFFF"))
        unavailableTextColor = array.getColor(5, Color.parseColor("#FF666666"))
        fakeBold = array.getBoolean(4, true)
        array.recycle()
        applyStatusStyle()
    }

    private fun applyStatusStyle() {
        if (available) {
            setTextColor(availableTextColor)
            // A zero id skips the call, so whatever background was set before is kept rather than
            // cleared.
            availableBackground.takeIf { it != 0 }?.let { setBackgroundResource(it) }
            // Available text is always fake-bold; the fakeBold attribute only affects the
            // unavailable look.
            paint.isFakeBoldText = true
        } else {
            setTextColor(unavailableTextColor)
            unavailableBackground.takeIf { it != 0 }?.let { setBackgroundResource(it) }
            paint.isFakeBoldText = fakeBold
        }
    }

    fun setAvailable(available: Boolean) {
        this.available = available
        applyStatusStyle()
    }

}
