/*
 * Counts ad clicks per calendar day in SharedPrefs and sets limitReached once the count reaches
 * dailyLimit while limiting is on. Call init first: it stores the context, loads today's count and
 * sets the flag. After that, each recordClick reloads the count, increments it, saves the count
 * and the click time, and updates the flag.
 */
package ads.limit

import android.content.Context
import java.util.Calendar
import java.util.Date
import app.prefs.SharedPrefs

/**
 * 广告点击限制器
 */
object AdClickLimiter {
    /**
     * Null until init runs; recordClick returns early while it is null.
     */
    var appContext: Context? = null
    var limitEnabled = false
    var limitReached = false
    var dailyLimit = 2
    var clickCount = 0

    /**
     * While limiting is enabled the flag follows the day's count; disabling the limit clears it.
     */
    fun updateLimitFlag() {
        if (!limitEnabled) {
            limitReached = false
        } else {
            limitReached = clickCount >= dailyLimit
        }
    }

    //加载数据
    fun loadClickState() {
        val lastClick = SharedPrefs.get(appContext, "ad_click_limit_last_time", 0L) as Long
        val now = Calendar.getInstance()
        now.time = Date()
        val calLastClick = Calendar.getInstance()
        calLastClick.timeInMillis = lastClick
        // Same day means equal year, month and day in the default calendar. A missing timestamp
        // defaults to 0, the epoch, so the first load resets the count.
        val isSameDay = (now[Calendar.YEAR] == calLastClick[Calendar.YEAR]) &&
                (now[Calendar.MONTH] == calLastClick[Calendar.MONTH]) &&
                (now[Calendar.DAY_OF_MONTH] == calLastClick[Calendar.DAY_OF_MONTH])
        if (isSameDay) {
            clickCount = SharedPrefs.get(appContext, "ad_click_limit_click_num", 0) as Int
        } else {
            clickCount = 0
            SharedPrefs.put(appContext, "ad_click_limit_click_num", clickCount)
        }
    }

    fun init(context: Context?, enabled: Boolean, limit: Int) {
        appContext = context
        limitEnabled = enabled
        dailyLimit = limit
        loadClickState()
        updateLimitFlag()
    }

    fun recordClick() {
        if (appContext==null) return
        // Reloading first resets a count left over from an earlier day before incrementing. With
        // dailyLimit 2, the day's second click sets limitReached.
        loadClickState()
        clickCount++
        SharedPrefs.put(appContext, "ad_click_limit_click_num", clickCount)
        SharedPrefs.put(appContext, "ad_click_limit_last_time", System.currentTimeMillis())
        updateLimitFlag()
    }
}
