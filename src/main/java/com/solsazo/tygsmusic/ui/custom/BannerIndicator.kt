/*
 * Draws a row of dots with a rounded pill over the selected one, and sizes itself from count
 * alone. Callers set the public count and selectedIndex fields directly. These are plain fields,
 * so a change shows only after the caller triggers a new measure or draw.
 */
package com.solsazo.tygsmusic.ui.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import util.CollectionUtils

/**
 * ============================================================================
 * 文件说明：Banner 指示器（点/选中态）
 * ----------------------------------------------------------------------------
 * 用途与背景：
 * - 轮播 Banner 的位置指示器，展示总页数与当前选中索引，尺寸自适应
 * ----------------------------------------------------------------------------
 * 与后端/动效关系：
 * - 无直接动画，由外部设置 count/selectedIndex 决定显示状态
 * ============================================================================
 */
class BannerIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    // 未选中点的画笔
    private val trackPaint = Paint().apply {
        color = Color.parseColor("#14000000")
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    // 选中态的画笔
    private val progressPaint = Paint().apply {
        color = Color.parseColor("#FF1BA694")
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    // 设置数量
    @JvmField
    var count = 0

    // 设置点的半径
    private val radius = CollectionUtils.dpToPxFloat(2F)

    // 设置点的间距
    private var spacing = CollectionUtils.dpToPxFloat(2F)

    // 当前选中的索引
    @JvmField
    var selectedIndex = 0


    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // 临界值处理
        if (count == 0) {
            // With count 0 nothing is drawn, though onMeasure still reserves one dot's width, 8dp
            // with the 2dp radius and spacing.
            return
        }
        // 画点
        for (i in 0..count) {
            // 绘制每根轮播点
            val left = (radius + spacing) * (i * 2 + 1)
            val top = measuredHeight / 2F
            // The pill drawn after this loop spans from spacing + 8dp * selectedIndex to 12dp past
            // that start. For index 0 that is 2dp to 14dp, which covers the dots at 4dp and 12dp.
            // It fills the full measured height.
            canvas?.drawCircle(left, top, radius, trackPaint)
        }
        // 画当前选中的点
        canvas?.drawRoundRect(
            spacing + (radius * 2 + spacing * 2) * selectedIndex,
            0F,
            spacing + (radius * 2 + spacing * 2) * selectedIndex + radius * 4 + spacing * 2,
            measuredHeight.toFloat(),
            radius,
            radius,
            progressPaint
        )
    }

    /**
     * 更新控件大小
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Width is (count + 1) * (radius + spacing), doubled; count 3 gives 4 * 4dp * 2 = 32dp.
        // Height is twice the radius, one dot's diameter. The parent's measure specs are ignored.
        val width = (count + 1) * (radius + spacing)
        val height = radius
        setMeasuredDimension((width * 2).toInt(), (height * 2).toInt())
    }
}
