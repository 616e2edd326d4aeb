/*
 * Builds a vertical, centered tab item in code from styled attributes: always an ImageView icon,
 * plus a TextView label only when the text attribute is non-empty. setSelector flips the icon's
 * selected state and the label's color and fake-bold flag. It relies on the icon-then-label child
 * order fixed in init.
 */
package com.solsazo.tygsmusic.ui.custom

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.injection.ResourceIds

/**
 * ============================================================================
 * 文件说明：底部导航自定义子项视图（图标 + 文本）
 * ----------------------------------------------------------------------------
 * 用途与背景：
 * - 在底部导航内展示图标与文本，选中态切换颜色与字重（粗体）
 * ----------------------------------------------------------------------------
 * 与后端/动效关系：
 * - 无直接网络请求与动画；通过 setSelector(boolean) 控制视觉状态
 * ============================================================================
 */
class BottomChildView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var textSize = 0.0F
    private var iconSize = 0.0F
    private var iconPadding = 0.0F
    private var text = ""
    private val iconView: ImageView
    private var normalColor = ""
    private var selectedColor = ""
    private var iconResId = 0
    private var textTopMargin = 0.0F

    init {
        // Attributes are read by position in ResourceIds.styleableAttrs, so each index here must
        // match that array's order. The fallback sizes are raw pixels, not dp.
        context.obtainStyledAttributes(attrs, ResourceIds.styleableAttrs, defStyleAttr, 0).apply {
            textSize = getDimension(7, 12F)
            iconSize = getDimension(0, 22F)
            iconPadding = getDimension(1, 2F)
            iconResId = getResourceId(2, 0)
            textTopMargin = getDimension(6, 0F)
            text = getString(5).orEmpty()
            normalColor = getString(3).orEmpty()
            selectedColor = getString(4).orEmpty()
        }.recycle()
        gravity = Gravity.CENTER
        orientation = VERTICAL
        // The icon gets a fixed height of iconSize, wrap-content width and the same padding on all
        // four sides.
        iconView = ImageView(context).also {
            it.setImageResource(iconResId)
            it.setPadding(iconPadding.toInt(), iconPadding.toInt(), iconPadding.toInt(), iconPadding.toInt())
            val params = LayoutParams(LayoutParams.WRAP_CONTENT, iconSize.toInt())
            addView(it, params)
        }
        if (!TextUtils.isEmpty(text)) {
            TextView(context).also {
                it.text = text
                // Colors are kept as strings and parsed each time they are used, so normalColor
                // and selectedColor must be in a form Color.parseColor accepts.
                it.setTextColor(Color.parseColor(normalColor))
                it.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
                val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                params.topMargin = textTopMargin.toInt()
                addView(it, params)
            }
        }
    }

    /**
     * 设置选中状态
     */
    fun setSelector(isSelected: Boolean) {
        // Without a label the view has one child and this does nothing, so an icon-only item never
        // shows a selected state.
        if (childCount == 2) {
            // Setting isSelected lets a state-list drawable on the icon switch images.
            getChildAt(0).isSelected = isSelected
            (getChildAt(1) as TextView).also {
                it.setTextColor(if (isSelected) Color.parseColor(selectedColor) else Color.parseColor(normalColor))
                // Fake bold thickens the drawn glyphs without changing the typeface.
                it.paint.isFakeBoldText = isSelected
            }
        }
    }

}
