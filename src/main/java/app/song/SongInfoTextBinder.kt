/*
 * Writes a song's singer and formatted duration into one TextView line, as "singer · duration" or
 * only the duration when the singer is empty; a null song leaves the view unchanged. actAndAlbum
 * simply calls bind.
 */
@file:JvmName("SongInfoTextBinder")

package app.song

import android.annotation.SuppressLint
import android.widget.TextView
import com.solsazo.tygsmusic.logic.bean.SongInfo
import app.util.TimeFormatUtils

@SuppressLint("SetTextI18n")
fun bind(view: TextView, songInfo: SongInfo?) {
    songInfo ?: return
    val singerName = songInfo.singerName
    val duration = TimeFormatUtils.formatElapsed(songInfo.duration)
    if (singerName.isNullOrEmpty()) {
        view.text = duration
    } else {
        view.text = "$singerName · $duration"
    }
}

fun actAndAlbum(view: TextView, songInfo: SongInfo?) = bind(view, songInfo)
