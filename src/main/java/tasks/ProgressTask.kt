package tasks

import com.solsazo.tygsmusic.ui.karaoke.KaraokeActivity

/**
 * Shows the recorded time as mm:ss under the wave on the karaoke screen.
 */
class ProgressTask(private val activity: KaraokeActivity, private val elapsedMillis: Long) : Runnable {
    override fun run() {
        val seconds = elapsedMillis / 1000
        activity.binding.includeAnim.titleView.text = String.format("%02d:%02d", seconds / 60, seconds % 60)
    }
}
