/*
 * Implements a draggable overlay that lives in its own WindowManager window; its layout params
 * must be WindowManager.LayoutParams because every touch path casts them. Dragging moves the
 * window with the finger, kept within the screen bounds. While dragging, a second 120dp overlay at
 * the bottom acts as a drop target, and its background shows whether the view is over it. On
 * release the view removes its own window if it ends in the remove zone and always takes the
 * target away. A touch shorter than 120ms brings the app's task to the front. With touchEnabled
 * off, FrameLayout handles the events.
 */
package com.solsazo.tygsmusic.ui.custom

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import com.solsazo.tygsmusic.R
import util.CollectionUtils

/**
 * ============================================================================
 * 文件说明：悬浮窗容器视图（可拖拽到删除区域的悬浮控件容器）
 * ----------------------------------------------------------------------------
 * 用途与背景：
 * - 承载浮窗视图，支持拖拽移动与拖拽到底部删除区域自动移除
 * - 在删除区域显示删除提示视图，拖拽开始时显示，结束时自动隐藏
 *
 * 与后端/动效关系：
 * - 通过 WindowManager 将悬浮视图添加到系统浮窗层；不会触发后端请求
 * ============================================================================
 */
class FloatingViewGroup(context: Context) : FrameLayout(context, null) {
    /**
     * Inflated on the first drag and reused for later drags.
     */
    private var removeView: View? = null
    private var lastRawX = 0
    private var lastRawY = 0
    val windowManager: WindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    var attached = false
    /**
     * Width comes from the resource display metrics, while height comes from the real display
     * metrics, which include system bar areas. Both are read once on first use and then cached.
     */
    private val screenWidth by lazy {
        context.resources.displayMetrics.widthPixels
    }
    private val screenHeight by lazy {
        val dm = DisplayMetrics()
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getRealMetrics(dm)
        dm.heightPixels
    }
    private var isDragging = false
    /**
     * True while the remove target counts as added; it is reset on release so the next drag adds
     * the target again.
     */
    private var isRemoveViewAdded = false
    private var touchDownTime = 0L
    var touchEnabled = true

    /**
     * 判断当前悬浮窗口是否在删除区域范围内
     */
    fun isInRemoveZone(): Boolean {
        val layoutParams = this.layoutParams as WindowManager.LayoutParams
        // The zone is the bottom 100dp of the screen, tested against the view's bottom edge y +
        // height. Example: screen 2000px, 100dp = 300px at density 3, view 150px tall. y 1560
        // gives 1710 > 1700, inside; y 1540 gives 1690, outside.
        return layoutParams.y + this.height > screenHeight - CollectionUtils.dpToPx(100)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (touchEnabled) {
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    // 记录起始点位
                    lastRawX = event.rawX.toInt()
                    lastRawY = event.rawY.toInt()
                    // 记录起始时间
                    touchDownTime = System.currentTimeMillis()
                }

                MotionEvent.ACTION_MOVE -> {
                    // 计算距离
                    val dx = lastRawX - event.rawX.toInt()
                    val dy = lastRawY - event.rawY.toInt()
                    val layoutParams = this.layoutParams as WindowManager.LayoutParams
                    var moveX = layoutParams.x - dx
                    var moveY = layoutParams.y - dy
                    // 控制左右边界
                    if (moveX < 0) {
                        moveX = 0
                    }
                    // The clamp keeps the whole view on screen: with screen width 1080 and view
                    // width 200, x stays within 0..880.
                    if (moveX > screenWidth - this.width) {
                        moveX = screenWidth - this.width
                    }
                    // 控制上下边界
                    if (moveY < 0) {
                        moveY = 0
                    }
                    if (moveY > screenHeight - this.height) {
                        moveY = screenHeight - this.height
                    }
                    layoutParams.x = moveX
                    layoutParams.y = moveY
                    // 更新位置
                    windowManager.updateViewLayout(this, layoutParams)
                    // 记录当前点位
                    lastRawX = event.rawX.toInt()
                    lastRawY = event.rawY.toInt()
                    // 如果删除视图没有被insert,则insert
                    if (!isRemoveViewAdded) {
                        // The flag is set before the work below so that later move events in the
                        // same drag skip this block.
                        isRemoveViewAdded = true
                        if (removeView == null) {
                            removeView = LayoutInflater.from(
                                context
                            ).inflate(R.layout.view_ytb_floting_remove, null, false)
                        } else {
                            // A remove view that is still attached to the window manager is
                            // detached before it is added again; errors are ignored.
                            if (removeView!!.parent != null) {
                                try {
                                    isRemoveViewAdded = false
                                    windowManager.removeView(removeView)
                                } catch (e: Exception) {
                                    // do nothing
                                }
                            }
                        }
                        // From Android O on, the window type is TYPE_APPLICATION_OVERLAY, and
                        // TYPE_PHONE before that. FLAG_NOT_FOCUSABLE keeps the target from taking
                        // key input. Full width with bottom gravity pins it to the screen bottom.
                        val lptParams = WindowManager.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            CollectionUtils.dpToPx(120),
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_PHONE else WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                            WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                            PixelFormat.TRANSLUCENT
                        )
                        lptParams.gravity = Gravity.BOTTOM
                        try {
                            // Any failure to add is swallowed, so the drag goes on without a
                            // visible target.
                            windowManager.addView(removeView, lptParams)
                        } catch (e: Exception) {
                        }
                    }
                    // Checked on every move so the target's background follows the view in and out
                    // of the zone.
                    if (isInRemoveZone()) {
                        removeView?.findViewById<View>(R.id.fl_remove_view)
                            ?.setBackgroundResource(R.drawable.shape_ytb_remove_view_delete_bg)
                    } else {
                        removeView?.findViewById<View>(R.id.fl_remove_view)
                            ?.setBackgroundResource(R.drawable.shape_ytb_remove_view_default_bg)
                    }
                }

                MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                    if (isInRemoveZone()) {
                        try {
                            isDragging = false
                            // Removing this view's own window ends the float; any exception from
                            // the removal is ignored.
                            windowManager.removeView(this)
                        } catch (e: Exception) {
                            // do nothing
                        }
                    }
                    try {
                        isRemoveViewAdded = false
                        // The target is removed on every release or cancel, whether or not it was
                        // added.
                        windowManager.removeView(removeView)
                    } catch (e: Exception) {
                        // do nothing
                    }
                    // A press shorter than 120ms counts as a tap; the time is measured from the
                    // last ACTION_DOWN.
                    if (System.currentTimeMillis() - touchDownTime < 120) {
                        // 将窗口重新显示到最上面
                        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                        // Scans up to 20 running tasks for one whose top activity belongs to this
                        // app's package, and brings the first match forward.
                        val runningTasks = manager.getRunningTasks(20)
                        for (runningTask in runningTasks) {
                            if (runningTask.topActivity?.packageName == context.packageName) {
                                manager.moveTaskToFront(runningTask.id, 0)
                                break
                            }
                        }
                    }
                }

                else -> {
                    // 其他操作
                }
            }
            // Consuming every event while enabled keeps the MOVE and UP events that follow a DOWN
            // coming to this view.
            return true
        } else {
            return super.onTouchEvent(event)
        }
    }

}
