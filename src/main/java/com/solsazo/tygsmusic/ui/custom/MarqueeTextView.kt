/*
 * Makes a single-line text view scroll its text sideways in an endless marquee without needing
 * real focus. It does this by combining marquee ellipsizing with an isFocused override that always
 * reports true.
 */
package com.solsazo.tygsmusic.ui.custom

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * ============================================================================
 * 文件说明：跑马灯文本视图（MarqueeTextView）
 * ----------------------------------------------------------------------------
 * 用途与背景：
 * - 实现横向跑马灯滚动文本，适用于标题较长场景，自动循环滚动。
 * - 以 `android.text.TextUtils.TruncateAt.MARQUEE` 配合 `focusable` 与 `setSingleLine()` 实现。
 * ----------------------------------------------------------------------------
 * 基本流程与原理：
 * - 初始化阶段启用焦点属性并设置跑马灯循环，配合单行显示触发横向滚动。
 * - 重写 `isFocused()` 为 true，允许未获得焦点时也以焦点状态动画。
 * - 滚动边缘使用 `setHorizontalFadingEdgeEnabled(true)` 配合两端渐变效果，提高可读性。
 * ============================================================================
 */
class MarqueeTextView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * 初始化块：
     * - `setMarqueeRepeatLimit(-1)` 代表无限循环
     * - 固定焦点属性与省略模式：`setFocusable(true)`、`ellipsize = MARQUEE`、`setSingleLine()`
     * - 打开横向滚动与边缘渐变
     */
    init {
        // -1 repeats the marquee without end.
        this.marqueeRepeatLimit = -1
        this.isFocusable = true
        this.ellipsize = TextUtils.TruncateAt.MARQUEE
        // Marquee scrolling runs only on a single-line text view that is focused or selected,
        // which the isFocused override below satisfies.
        this.setSingleLine()
        this.isFocusableInTouchMode = true
        this.setHorizontallyScrolling(true)
        // Fades the edges where the text scrolls in and out.
        this.isHorizontalFadingEdgeEnabled = true
    }

    /**
     * 作用：
     * - 保持视图在未真正获得焦点时也视为已焦点，以触发滚动动画
     */
    override fun isFocused() = true

}
