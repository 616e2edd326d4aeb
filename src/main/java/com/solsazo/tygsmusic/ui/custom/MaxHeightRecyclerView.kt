/*
 * Caps a RecyclerView's measured height at maxHeight, read from XML or set in code, so longer
 * content scrolls inside the cap; a maxHeight of 0 means no cap.
 */
package com.solsazo.tygsmusic.ui.custom

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import app.injection.ResourceIds

/**
 * ============================================================================
 * 文件说明：限制最大高度的 RecyclerView（MaxHeightRecyclerView）
 * ----------------------------------------------------------------------------
 * 用途与背景：
 * - 提供高度上限控制，内容过多时超出最大高度采用滚动而非自适应扩展。
 * - 通过 XML 属性指定最大高度；为 0 时不生效，仍按自适应高度布局。
 * ----------------------------------------------------------------------------
 * 基本流程与原理：
 * - 测量后若测得高度大于 `maxHeight` 且 `maxHeight != 0`，重设测量高度为 `maxHeight`。
 * ============================================================================
 */
class MaxHeightRecyclerView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    var maxHeight: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    /**
     * 初始化块：
     * - 读取 XML 属性作为高度上限
     * - 回收属性资源
     */
    init {
        context.obtainStyledAttributes(attrs, ResourceIds.dimenAttrs).apply {
            // Read from index 0 of ResourceIds.dimenAttrs with the current 0 as fallback, so a
            // missing attribute leaves the view uncapped.
            maxHeight = getLayoutDimension(0, maxHeight)
            recycle()
        }
    }

    // 测量后若超过最大高度，则按最大高度重设测量
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // This only ever lowers the measured height: with maxHeight 600, 900px of content is
        // measured as 600, while 400px stays 400.
        if (measuredHeight > maxHeight && maxHeight != 0) {
            setMeasuredDimension(measuredWidth, maxHeight)
        }
    }

}
