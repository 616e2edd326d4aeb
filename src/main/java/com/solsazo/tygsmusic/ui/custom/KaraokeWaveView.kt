/*
 * Draws a centered row of rounded bars whose heights a Timer thread appends on a fixed period.
 * Once the row is as long as the view allows, each new bar drops the oldest. The timer task and
 * onDraw share barHeights under a lock, and each tick posts back to the UI thread. maxBarCount is
 * set in onMeasure, so the bar capacity is known only after the first measure. startAnimation
 * restarts from tickCount 0, and reset stops the task and clears the bars.
 */
package com.solsazo.tygsmusic.ui.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import app.callback.RunnableDispatcher
import app.injection.ResourceIds
import java.util.Timer
import java.util.TimerTask
import kotlin.math.floor

/**
 * ============================================================================
 * 文件说明：卡拉OK 声波可视化控件（柱状波形）
 * ----------------------------------------------------------------------------
 * 用途与背景：
 * - 显示录音/播放期间的波形动画，随时间滚动生成柱，提升视觉交互
 *
 * 设计与交互：
 * - `barWidth`、`barSpacing`、`barRadius` 控制柱宽/间距/圆角；`stepSize` 影响离散步进
 * - 最大/最小高度（`maxBarHeight`、`minBarHeight`）参与柱高计算；最大个数（`maxBarCount`）限制数目
 * - 行为：以 `Timer` 按 `period` 周期计算柱高并推入队列，满则移除旧值
 * - 入参：XML 属性控制外观与节奏；外部可 `startAnimation()`/`reset()` 控制动画
 * - 注意事项：柱数受视图宽度与间距影响
 * ============================================================================
 */
class KaraokeWaveView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val barHeights = mutableListOf<Int>()
    private val barPaint = Paint()
    private var barWidth = 0F
    private var maxBarHeight = 0F
    private var minBarHeight = 0F
    private var barSpacing = 0F
    private var barRadius = 0F
    private var stepSize = 0F
    private var maxBarCount = 0.0
    var tickCount = 0
    private var period = 0
    private val timer = Timer()
    var animationTask: TimerTask? = null

    init {
        // Values are read by position in ResourceIds.colorAttrs, so the indices must follow that
        // array's order. period is in milliseconds because it feeds Timer.schedule.
        val ta = context.obtainStyledAttributes(attrs, ResourceIds.colorAttrs)
        barWidth = ta.getDimension(6, 0.0f)
        val color = ta.getColor(0, Color.parseColor("#000000"))
        maxBarHeight = ta.getDimension(2, 0.0f)
        minBarHeight = ta.getDimension(3, 0.0f)
        barSpacing = ta.getDimension(5, 0.0f)
        barRadius = ta.getDimension(4, 0.0f)
        stepSize = ta.getDimension(1, 0.0f)
        period = ta.getInt(7, 0)
        barPaint.apply {
            this.color = color
            this.strokeWidth = barWidth
            this.isAntiAlias = true
        }
        ta.recycle()
    }

    /**
     * 开始动画
     */
    fun startAnimation() {
        tickCount = 0
        animationTask?.cancel()
        animationTask = object: TimerTask() {
            override fun run() {
                // Height is interpolated linearly from tickCount: min at tick 10, max at tick 40,
                // and outside that range when tickCount is. Example with min 10, max 40 and
                // tickCount 25: 30 * 0.5 + 10 = 25.
                val height = ((maxBarHeight - minBarHeight) * ((tickCount - 10F) / 30F) + minBarHeight).toInt()
                // The height is rounded down to a multiple of stepSize and halved, because onDraw
                // extends it both above and below the center line. With step 4, 25 becomes 24 and
                // then 12, which draws a 24px bar.
                val randomHeight = (height - height % stepSize.toInt()) / 2
                // Trimming happens before adding, so the list holds at most maxBarCount
                // entries.
                synchronized(barHeights) {
                    // If maxBarCount is still 0 because the view has not been measured, the list
                    // keeps only the newest value.
                    if (barHeights.isNotEmpty() && barHeights.size >= maxBarCount) {
                        barHeights.removeAt(0)
                    }
                    barHeights.add(randomHeight)
                }
                // This runs on the timer thread, so it hands a runnable to the UI thread queue
                // instead of touching the view directly.
                post(RunnableDispatcher(this@KaraokeWaveView))
            }
        }
        // The first tick comes after one period, and then one comes every period on the shared
        // Timer.
        timer.schedule(animationTask, period.toLong(), period.toLong())
    }

    /**
     * 重置声波
     */
    fun reset() {
        // Only the current task is cancelled; the Timer itself stays usable, so startAnimation can
        // schedule a new task.
        animationTask?.cancel()
        synchronized(barHeights) {
            barHeights.clear()
        }
        invalidate()
    }

    /**
     * 绘制
     */
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        // left centers a full row. With width 100, bar 4 and spacing 2, maxBarCount is 17 and the
        // row spans 17 * 6 - 2 = 100, so left is 0. Bars fill from left, so a partial row sits
        // left of center.
        val left = (measuredWidth - ((barWidth + barSpacing) * maxBarCount.toFloat() - barSpacing)) / 2
        synchronized(barHeights) {
            barHeights.forEachIndexed { index, height ->
                val top = (measuredHeight / 2).toFloat() - height
                val start = left + index * (barWidth + barSpacing)
                val end = start + barWidth
                val bottom = (measuredHeight / 2).toFloat() + height
                canvas?.drawRoundRect(start, top, end, bottom, barRadius, barRadius, barPaint)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops ticks once the view leaves the window; purge drops cancelled tasks from the
        // Timer's queue.
        animationTask?.cancel()
        timer.purge()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // maxBarCount becomes floor((width + spacing) / (barWidth + spacing)), the number of bars
        // with gaps between them that fit. For 100px with 4px bars and 2px gaps, that is floor(102
        // / 6) = 17.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // 控制数量
        maxBarCount = floor((measuredWidth + barSpacing).toDouble() / (barWidth + barSpacing))
    }
}
