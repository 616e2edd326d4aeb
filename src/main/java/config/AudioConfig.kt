package config

import com.solsazo.tygsmusic.MusicApp
import java.io.File

/**
 * Karaoke takes go under the app's files folder; callers append a per-user folder name.
 */
object AudioConfig {
    val recordDir: String
        get() = MusicApp.getContext().filesDir.absolutePath + File.separator + "karaoke" + File.separator
}
