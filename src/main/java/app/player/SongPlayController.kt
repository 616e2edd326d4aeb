/*
 * Song playlist player whose engine is a YoutubePlayerController, registered at construction so
 * engine events reach this controller. After the base playItem runs, a logged-in session triggers
 * a background upload of play history. An empty exception handler discards any failure of that
 * upload. attachView moves the engine's player view into a new container and remembers that
 * container.
 */
package app.player

import android.content.Context
import android.view.ViewGroup
import app.repository.UserRepository
import app.session.SessionFactory
import com.solsazo.tygsmusic.logic.bean.SongInfo
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

class SongPlayController(
    context: Context,
) : PlaylistPlayer<SongInfo>(context) {
    val youtubeController: YoutubePlayerController = YoutubePlayerController(context)

    var container: ViewGroup? = null
        private set

    override fun getPlaySource() = PlaySource.MUSIC_TYB

    override fun getPlayer(): PlayerController = youtubeController

    override fun playItem(
        index: Int,
        playWhenReady: Boolean,
    ) {
        super.playItem(index, playWhenReady)
        // 保存播放记录到服务器
        if (EntryPointAccessors.fromApplication(context.applicationContext, SessionFactory::class.java).newSession().isUserLoggedIn) {
            // The scope is created per call and is not tied to any lifecycle. Errors from the
            // upload are swallowed instead of crashing.
            CoroutineScope(Dispatchers.IO).launch(CoroutineExceptionHandler { _, _ -> }) {
                currentItem?.let {
                    withContext(Dispatchers.IO) {
                        savePlayHistory(this@SongPlayController)
                    }
                }
            }
        }
    }

    private val playHistoryManager = UserRepository()

    init {
        youtubeController.listener = this
    }

    fun attachView(container: ViewGroup) {
        this.container = container
        // A view can have only one parent, so it is removed first. Note that this clears every
        // child of the old container, not only the player view.
        val lastContainer = youtubeController.playerView.parent as ViewGroup?
        lastContainer?.removeAllViews()
        // -1 is MATCH_PARENT for both width and height.
        container.addView(youtubeController.playerView, -1, -1)
    }
}
