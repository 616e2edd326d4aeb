/*
 * Shared date formatters plus two helpers that turn a count of seconds or milliseconds into
 * colon-separated clock text using the default locale.
 */
package app.util

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.util.Formatter
import java.util.Locale

object TimeFormatUtils {

    /**
     * SimpleDateFormat keeps internal state, so these shared instances must not be used from
     * several threads at once. They use the default time zone.
     */
    @SuppressLint("SimpleDateFormat")
    val dateFormat = SimpleDateFormat("yyyy-MM-dd")

    @SuppressLint("SimpleDateFormat")
    val simpleDateFormat1 = SimpleDateFormat("yyyy.MM.dd")

    @SuppressLint("SimpleDateFormat")
    val simpleDateFormat2 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

    /**
     * 格式化秒数，转成:的格式
     */
    @JvmStatic
    fun formatElapsed(secs: Long): String {
        // e.g. 3725 -> "1:02:05" and 125 -> "2:05"; minutes are zero-padded only after an hour.
        val sec = secs % 60
        val minute = secs / 60 % 60
        val hour = secs / 3600
        val formatBuilder = StringBuilder()
        // Formats with the default locale, so digits can be locale-specific.
        val formatter = Formatter(formatBuilder, Locale.getDefault())
        return if (hour > 0) {
            formatter.format("%d:%02d:%02d", hour, minute, sec).toString()
        } else {
            formatter.format("%d:%02d", minute, sec).toString()
        }
    }

    /**
     * 毫秒转成00:00:00的形式
     */
    fun formatDuration(duration: Long): String {
        // Truncates to whole seconds and always pads hours. For example, 3725000 gives "01:02:05"
        // and 59999 gives "00:00:59". Hours are not capped, so 360000000 gives "100:00:00".
        val secs = duration / 1000
        val sec = secs % 60
        val minute = secs / 60 % 60
        val hour = secs / 3600
        val formatBuilder = StringBuilder()
        val formatter = Formatter(formatBuilder, Locale.getDefault())
        return formatter.format("%02d:%02d:%02d", hour, minute, sec).toString()
    }
}
