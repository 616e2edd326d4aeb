package com.solsazo.tygsmusic.ui.custom

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * ============================================================================
 * 文件说明：横向 RecyclerView（HorizontalRecyclerView）
 * ----------------------------------------------------------------------------
 * 用途与背景：
 * - 提供统一的横向滚动列表容器，简化嵌套滚动处理与布局配置。
 * - 默认水平 LinearLayoutManager、关闭嵌套滚动、重写 `canScrollHorizontally(int)` 恒返回 true。
 * ----------------------------------------------------------------------------
 * 基本流程与原理：
 * - 初始化时设置水平 `LinearLayoutManager`（非反向）并禁用嵌套滚动。
 * - 重写 `canScrollHorizontally(int)` 返回 true，使外层容器按横向可滚动处理事件。
 * ============================================================================
 */
class HorizontalRecyclerView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * 初始化块：
     * - 设置水平线性布局（非反向）
     * - 关闭嵌套滚动，避免与外层滚动冲突
     */
    init {
        // Set after the super constructor runs, so any layoutManager declared in XML is replaced.
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        // Because canScrollHorizontally returns true for both directions even at either end,
        // parents checking that method never take horizontal drags from this list.
        isNestedScrollingEnabled = false
    }

    /**
     * 作用：
     * - 通知外层容器该 RecyclerView 始终支持横向滚动，使事件按横向分发
     * 参数：
     * - direction: 滚动方向标记（本方法恒返回 true）
     * 返回：
     * - Boolean：是否支持横向滚动（true）
     */
    override fun canScrollHorizontally(direction: Int) = true

}
