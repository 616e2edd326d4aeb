/*
 * Binds song comments through data binding and fills the time label. localTime is parsed with the
 * yyyy-MM-dd HH:mm:ss pattern. The result is shown without the year when it falls in the current
 * year, or with a 年 year prefix otherwise. LoadMoreModule adds the adapter's load-more paging.
 */
package ui.adapter

import android.annotation.SuppressLint
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.solsazo.tygsmusic.R
import com.solsazo.tygsmusic.logic.bean.SongCommentInfo
import java.text.SimpleDateFormat
import java.util.Calendar
import app.binding.AbstractSongCommentBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule

class SongCommentAdapter(data: MutableList<SongCommentInfo>) : BaseQuickAdapter<SongCommentInfo, BaseDataBindingHolder<AbstractSongCommentBinding>>(R.layout.item_song_comment, data), LoadMoreModule {
    @SuppressLint("SimpleDateFormat")
    val timeUtil = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    @SuppressLint("SimpleDateFormat")
    val timeFormatLong = SimpleDateFormat("yyyy年MM月dd日 HH:mm")
    @SuppressLint("SimpleDateFormat")
    val timeFormatShort = SimpleDateFormat("MM月dd日 HH:mm")

    override fun convert(holder: BaseDataBindingHolder<AbstractSongCommentBinding>, item: SongCommentInfo) {
        val binding = holder.dataBinding
        if (binding != null) {
            binding.comment = item
        }
        //获取评论时间
        var commentTime : Long = 0
        try {
            // A null localTime makes the !! throw, and a mismatched string makes parse throw. Both
            // are caught, leaving commentTime at 0, the epoch, which falls in a different year and
            // gets the long format.
            commentTime = item.localTime?.let { timeUtil.parse(it)?.time }!!
        } catch (e: Exception) { }
        //获取系统当前时间
        val currentTime = System.currentTimeMillis()
        //比较是否在同一年
        var isSameYear = false
        //两个时间都不为空时才比较年份
        if (null != currentTime && null != commentTime) {
            // Both instants are read in the default time zone's calendar before their years are
            // compared.
            val c = Calendar.getInstance()
            c.timeInMillis = currentTime
            val comment = Calendar.getInstance()
            comment.timeInMillis = commentTime.toLong()
            isSameYear = c[Calendar.YEAR] == comment[Calendar.YEAR]
        }
        var timeShortStr = ""
        //判断是否在同一年，如果不在就显示年份
        if (isSameYear) {
            try {
                // The Long millis is passed as a Number, which DateFormat.format(Object) accepts.
                timeShortStr = timeFormatShort.format(commentTime)
            } catch (e: Exception){}
            holder.setText(R.id.tv_comment_time, timeShortStr)
        } else {
            try {
                timeShortStr = timeFormatLong.format(commentTime)
            } catch (e: Exception){}
            holder.setText(R.id.tv_comment_time, timeShortStr)
        }
        // Applies the binding to the views now rather than on the next frame, so a recycled row
        // doesn't briefly show the previous comment.
        holder.dataBinding?.executePendingBindings()
    }
}
