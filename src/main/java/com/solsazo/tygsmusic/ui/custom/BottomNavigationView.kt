package com.solsazo.tygsmusic.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import app.callback.RunnableDispatcher

/**
 * ============================================================================
 * 文件说明：自定义底部导航（BottomNavigationView）
 * ----------------------------------------------------------------------------
 * 用途与背景：
 * - 统一布局风格与交互反馈，实现多入口切换与样式定制
 *
 * 与后端/动效关系：
 * - 无直接接口请求；通过 selectTab 触发监听回调与已选态同步
 * ============================================================================
 */
class BottomNavigationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    fun interface OnTabSelectListener {
        fun onTabSelected(index: Int)
    }

    val tabChildren = mutableListOf<BottomChildView>()
    var tabListener: OnTabSelectListener? = null
    var selectedTab = 0
    var initialized = true

    init {
        orientation = HORIZONTAL
        // This runs on a later pass of the UI loop, after construction has finished.
        post(RunnableDispatcher(this))
    }

    /**
     * The listener fires before the visuals change, even when the index is already selected.
     * selectedTab is not updated here. An out-of-range index leaves every tab unselected.
     */
    fun selectTab(index: Int) {
        tabListener?.onTabSelected(index)
        tabChildren.forEachIndexed { i, view ->
            view.setSelector(i == index)
        }
    }

    fun setOnTabSelectorListener(listener: OnTabSelectListener) {
        this.tabListener = listener
    }

}
