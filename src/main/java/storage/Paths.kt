package storage

import com.solsazo.tygsmusic.MusicApp
import java.io.File

/** Folders the app writes to. */
object Paths {
    /** Picked playlist covers, scaled and saved before upload. */
    val COVER_DIR: String get() = File(MusicApp.getContext().cacheDir, "cover").path
}
