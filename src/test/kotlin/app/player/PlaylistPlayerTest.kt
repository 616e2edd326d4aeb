/*
 * Tests a playlist player that drives the web player controller. It checks that next and previous
 * follow the play mode, and that page state codes sent through the JavaScript bridge reach
 * registered callbacks, with an ended state moving on to the next song. WebPlaylist makes the
 * controller its player and sets itself as the controller's listener, so page events go from the
 * bridge through the controller into the playlist. The player view sits in an activity's content
 * view, and pageState idles the main looper after each bridge call so posted work runs before the
 * assertions.
 */
package app.player

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Looper
import com.solsazo.tygsmusic.ui.custom.ZYoutubePlayerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlaylistPlayerTest {
    /**
     * The id serves as both play url and play id, so the view's loaded videoId names the current
     * song directly.
     */
    data class Song(val id: String) : PlayItem {
        override fun getDataPlayUrl() = id
        override fun getDataPlayId() = id
    }

    /** The web player as the song player wires it, without the server history. */
    class WebPlaylist(context: Context) : PlaylistPlayer<Song>(context) {
        /**
         * Setting the listener to this routes the controller's states into the playlist; without
         * it an ended page would not advance to the next song.
         */
        val web = YoutubePlayerController(context).also { it.listener = this }
        override fun getPlaySource() = PlaySource.MUSIC_TYB
        override fun getPlayer() = web
    }

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * The view is attached to a live activity so work posted to it runs when the looper idles.
     */
    private val player = WebPlaylist(activity).also { activity.setContentView(it.web.playerView) }
    private val songs = mutableListOf(Song("a"), Song("b"), Song("c"))
    /**
     * This is the object the page's script calls. The tests call it directly to play the page's
     * part.
     */
    private val page get() =
        shadowOf(player.web.playerView).getJavascriptInterface(ZYoutubePlayerView.BRIDGE) as ZYoutubePlayerView.Bridge
    private val loaded get() = player.web.playerView.videoId

    /**
     * Runs a state code through the bridge, then idles the main looper so anything it posted has
     * run before the caller asserts.
     */
    private fun pageState(code: Int) {
        page.onStateChange(code)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun nextAndPreviousFollowThePlayMode() {
        // Starting at index 2 loads "c". In the default mode next wraps to "a", and previous from
        // the first song leaves "a" loaded.
        player.setPlaylist(songs, 2)
        assertEquals("c", loaded)
        player.playNext()
        assertEquals("a", loaded)
        player.playPrevious()
        assertEquals("a", loaded)
        // In SINGLE mode next keeps the current item, which here is still songs[0].
        player.playMode = PlayMode.SINGLE
        player.playNext()
        assertSame(songs[0], player.currentItem)
        // Two switches starting from SINGLE end at RANDOM. A random pick can be any song, so only
        // membership is checked.
        player.switchPlayMode()
        player.switchPlayMode()
        assertEquals(PlayMode.RANDOM, player.playMode)
        player.playNext()
        assertTrue(player.currentItem in songs)
    }

    @Test
    fun pageStatesReachCallbacksAndTheEndPlaysTheNextSong() {
        // States and item ids go into one list, so the order between the two kinds of callback is
        // checked as well.
        val seen = mutableListOf<Any?>()
        player.addCallback(object : PlayerCallback<Song> {
            override fun onStateChanged(state: PlayerState) { seen.add(state) }
            override fun onMetadata(data: String?) {}
            override fun onItemChanged(source: PlaySource, item: Song?) { seen.add(item?.id) }
            override fun onProgress(position: Long, duration: Long, durationFormat: String, currentFormat: String) {}
        })
        player.setPlaylist(songs, 0)
        pageState(1)
        assertEquals(PlayerState.STATE_PLAYING, player.playerState)
        // togglePlay while playing sends pauseVideo as a javascript: URL; the same call while
        // paused sends playVideo.
        player.togglePlay()
        assertEquals("javascript:pauseVideo()", shadowOf(player.web.playerView).lastLoadedUrl)
        pageState(2)
        // Milliseconds pass to the page unchanged as a double: 30_000 becomes onSeekTo(30000.0).
        player.seekTo(30_000)
        assertEquals("javascript:onSeekTo(30000.0)", shadowOf(player.web.playerView).lastLoadedUrl)
        player.togglePlay()
        assertEquals("javascript:playVideo()", shadowOf(player.web.playerView).lastLoadedUrl)
        pageState(0)
        assertEquals("b", loaded)
        // The list opens with IDLE and a null item before "a". On code 0 the item "b" is reported
        // before STATE_ENDED.
        assertEquals(
            listOf(PlayerState.STATE_IDLE, null, "a", PlayerState.STATE_PLAYING, PlayerState.STATE_PAUSE, "b", PlayerState.STATE_ENDED),
            seen,
        )
    }
}
