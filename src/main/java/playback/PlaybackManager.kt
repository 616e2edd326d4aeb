package playback

import com.solsazo.tygsmusic.logic.service.MediaPlayService
import com.solsazo.tygsmusic.logic.service.MusicCountDownService
import service.ServiceListeners

/** Receives the bound services from MusicApp's connections and tells the waiting screens. */
object PlaybackManager {
    @JvmStatic
    var mediaPlayService: MediaPlayService? = null
        private set
    @JvmStatic
    var countDownService: MusicCountDownService? = null
        private set

    @JvmStatic
    fun setMediaPlayer(service: MediaPlayService) {
        mediaPlayService = service
        ServiceListeners.notify(service)
    }

    @JvmStatic
    fun setCountDownService(service: MusicCountDownService) {
        countDownService = service
        ServiceListeners.notify(service)
    }
}
