/*
 * Exercises the karaoke screen under Robolectric against a local stub backend. It covers recording
 * a take through the shared AudioRecorder, the song player's previous button, the take player
 * sheet, deleting takes, and collecting songs. Every test reaches the screen through open(), which
 * starts it from a plain activity and rebuilds it from the captured intent. The fake microphone
 * delivers data only while the allowance counter is positive, so a test decides how many buffers
 * land in each segment file and waits for them on disk. Database rows a test needs are saved
 * before open(), so the screen's lists already contain them.
 */
package com.solsazo.tygsmusic.ui.karaoke

import com.solsazo.tygsmusic.idleUntil
import android.Manifest
import android.app.Activity
import android.media.AudioRecord
import android.os.Looper
import android.view.MotionEvent
import android.widget.TextView
import backend.BackendServer
import com.google.android.exoplayer2.Player
import com.google.gson.Gson
import api.ApiClient
import com.solsazo.tygsmusic.HostMusicApp
import com.solsazo.tygsmusic.R
import com.solsazo.tygsmusic.logic.bean.SongInfo
import com.solsazo.tygsmusic.logic.bean.db.KaraokeRecordDB
import com.solsazo.tygsmusic.logic.bean.db.KaraokeSongDB
import kotlinx.coroutines.job
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowDialog
import playback.PlaybackManager
import app.player.ExoMediaPlayer
import app.player.PlayerState
import xg.AudioRecorder
import xg.WavHeader
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.atomic.AtomicInteger

@RunWith(RobolectricTestRunner::class)
@Config(application = HostMusicApp::class)
class KaraokeTest {
    /**
     * Cast to HostMusicApp so its media holder and filesDir are reachable from the tests.
     */
    private val app = RuntimeEnvironment.getApplication() as HostMusicApp
    /**
     * Started as a field initialiser, so ApiClient.baseUrl already names this server when init and
     * the activity make requests; stop() shuts it after each test.
     */
    private val server = BackendServer.start(0, "stubs/backend/seed.json").also { ApiClient.baseUrl = it.baseUrl() }
    /**
     * The song every test opens; its 7 is what a saved take's video_data_id is checked against,
     * and copies with another songId and title act as other songs in playlist tests.
     */
    private val song = SongInfo(1, null, 1, null, 200, 0, 0, 0, 7, null, "Hello", null, null, null, "abc", null, 0, "Adele", "1", 0, 0, null)

    /** Microphone: hands out as many buffers of the sample 3996 as allowed, then nothing. */
    private val allowance = AtomicInteger()

    /**
     * Runs for each test instance before the test body: the playback manager gets the app's
     * player, that player gets a one-song playlist at index 0, and every shadowed AudioRecord read
     * goes to the source below.
     */
    init {
        PlaybackManager.setMediaPlayer(app.media.get())
        app.media.get().player!!.setPlaylist(mutableListOf(song), 0)
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(data: ByteArray, offset: Int, size: Int, blocking: Boolean): Int {
                // getAndUpdate returns the count before the decrement, and the decrement stops at
                // zero, so with an allowance of 3 the first three reads succeed and later ones
                // fail until feed() sets it again.
                if (allowance.getAndUpdate { maxOf(it - 1, 0) } == 0) {
                    // Each failed read takes at least 2 ms, so repeated failing reads cannot run
                    // in a tight loop.
                    Thread.sleep(2)
                    return AudioRecord.ERROR_INVALID_OPERATION
                }
                // Each 2-byte frame gets the same two bytes, low byte first, which the first test
                // reads back as the little-endian sample 3996.
                for (i in offset until offset + size step 2) { data[i] = 0x9C.toByte(); data[i + 1] = 0x0F }
                // Reporting the whole size as read means each allowed read adds exactly the
                // requested bytes, which is how feed() counts file growth in bufferSize units.
                return size
            }
        })
    }

    /**
     * The recorder is a single process-wide instance, so it is stopped after every test to leave
     * it idle for the next one.
     */
    @After fun stop() {
        AudioRecorder.instance.stopRecording()
        server.stop()
    }

    /**
     * Opens the screen the way the app does, so whatever KaraokeActivity.start puts in the intent
     * reaches the new activity.
     */
    private fun open(): KaraokeActivity {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        KaraokeActivity.start(from, song)
        // Robolectric records the intent that start() launched from the plain activity; this
        // returns it.
        val intent = shadowOf(from).nextStartedActivity
        return Robolectric.buildActivity(KaraokeActivity::class.java, intent).setup().get()
    }

    /**
     * Fails the test with "timed out" when idleUntil returns false within its 30 s limit.
     */
    private fun waitFor(what: () -> Boolean) = check(idleUntil(30_000, 0, what)) { "timed out" }

    /**
     * Lets exactly the given number of reads through and blocks until that segment's temp file
     * holds them; for 3 buffers the file must reach 3 * bufferSize bytes. Segment 0 is the first
     * recording, segment 1 the one after a resume.
     */
    private fun feed(segment: Int, buffers: Int) {
        val rec = AudioRecorder.instance
        allowance.set(buffers)
        waitFor { File(rec.outputDir, "temp_${segment}_${rec.fileSuffix}").length() == buffers.toLong() * rec.bufferSize }
    }

    @Test
    fun twoRecordedSegmentsBecomeOneWavTake() {
        // Granted before opening, so the record tap starts recording instead of asking for the
        // permission as in the test below.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val activity = open()
        val sing = activity.binding.includeSing
        val rec = AudioRecorder.instance
        sing.iconFirst.performClick()                 // record
        feed(0, 3)
        // The wave view's tick count after three buffers of the same sample.
        assertEquals(36, activity.binding.includeAnim.waveView.tickCount)
        sing.iconFirst.performClick()                 // pause
        assertEquals(AudioRecorder.RecordStatus.STATUS_PAUSE, rec.status)
        waitFor { rec.recordingJob!!.coroutineContext.job.children.none() } // the first segment's loop has ended, as a person's pause gives it time to
        sing.iconFirst.performClick()                 // resume
        // After the resume, data goes to a second temp file numbered 1, which receives two
        // buffers.
        feed(1, 2)
        // Captured before stopping so the listing below sees the directory the merge wrote into.
        val dir = File(rec.outputDir)
        sing.containerThird.performClick()            // stop: merge and save
        // The merge finishes asynchronously, so the test waits for the new take to appear in the
        // adapter.
        waitFor { activity.recordAdapter.data.size == 1 }

        val take = activity.recordAdapter.data[0]
        assertEquals(7, take.video_data_id)
        val bytes = File(take.record_file_path).readBytes()
        // Merged audio is the sum of both segments: 3 + 2 = 5 buffers.
        val data = 5 * rec.bufferSize
        // A 44-byte WAV header comes before the audio data.
        assertEquals(44 + data, bytes.size)
        val header = ByteBuffer.wrap(bytes, 0, 44).order(ByteOrder.LITTLE_ENDIAN)
        assertArrayEquals("RIFF".toByteArray(), bytes.copyOfRange(0, 4))
        // The RIFF chunk size counts everything after the first 8 bytes: 44 + data - 8 = 36 +
        // data.
        assertEquals(36 + data, header.getInt(4))
        // Bytes 24 to 27 of the header hold the sample rate, bytes 40 to 43 the data length.
        assertEquals(44100, header.getInt(24))
        assertEquals(data, header.getInt(40))
        // The last frame in the file is a microphone sample, so the merged data ends with recorded
        // audio rather than header or padding.
        assertEquals(3996, ByteBuffer.wrap(bytes, 44 + data - 2, 2).order(ByteOrder.LITTLE_ENDIAN).short.toInt())
        // Only the merged WAV is left in the directory; both temp segment files are gone.
        assertEquals(listOf(File(take.record_file_path).name), dir.list()!!.toList())
        assertEquals(AudioRecorder.RecordStatus.STATUS_IDLE, rec.status)
    }

    @Test
    fun thePreviousButtonPlaysThePreviousSong() {
        val activity = open()
        val first = song.copy(songId = 8, title = "Skyfall")
        // Index 1 makes the original song current, so "previous" has to move to the first entry.
        activity.mainPlayer.setPlaylist(mutableListOf(first, song), 1)
        activity.findViewById<android.view.View>(R.id.iv_play_last).performClick()
        // assertSame checks that the current item is the very object from the list passed in.
        assertSame(first, activity.mainPlayer.currentItem)
    }

    @Test
    fun withoutMicrophonePermissionRecordAsksForIt() {
        // No permission is granted here, so the record tap can only request it.
        val activity = open()
        activity.binding.includeSing.iconFirst.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly one permission, RECORD_AUDIO, was requested, and the recorder never left idle.
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), shadowOf(activity).lastRequestedPermission?.requestedPermissions?.toList())
        assertEquals(AudioRecorder.RecordStatus.STATUS_IDLE, AudioRecorder.instance.status)
    }

    /** Taps the take at [position] in the list; its player sheet opens. */
    private fun playTake(activity: KaraokeActivity, position: Int): KaraokePlayFragment {
        // A RecyclerView that has not been laid out has no view holders; measuring it and laying
        // it out at 1000x1000 creates the rows, so the holder at the given position can be found.
        activity.binding.rvRecordList.measure(0, 0)
        activity.binding.rvRecordList.layout(0, 0, 1000, 1000)
        activity.binding.rvRecordList.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.findFragmentByTag("KaraokePlayFragment") as KaraokePlayFragment
    }

    @Test
    fun deletingATakeRemovesRowAndFile() {
        // Only the file's existence matters here, so a 44-byte empty body is enough.
        val wav = File(app.filesDir, "take.wav").apply { writeBytes(ByteArray(44)) }
        // Saved before open(), so the take list shows this row at position 0.
        KaraokeRecordDB(0L, 7, 0L, wav.path, "", 1L).save()
        val activity = open()
        val sheet = playTake(activity, 0)
        // Tapping the row loaded this take's file into the screen's record player.
        assertEquals(wav.path, activity.recordPlayer.currentItem?.record_file_path)

        sheet.binding.deleteText.performClick()
        // Confirms the deletion in the dialog shown by the delete button.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_ok).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, LitePal.count(KaraokeRecordDB::class.java))
        assertFalse(wav.exists())
        assertTrue(activity.recordAdapter.data.isEmpty())
    }

    @Test
    fun draggingTheTakeSeekBarSeeksThereInTheTake() {
        val seconds = 4
        // 4 s * 8000 samples/s * 2 bytes = 64000 bytes of audio.
        val data = seconds * 8000 * 2 // 8 kHz mono 16-bit silence
        // A WAV header for that data length followed by the silent samples, so the player can read
        // a real 4-second duration.
        val wav = WavHeader.buildHeader(data.toLong(), 1, 8000, 16) + ByteArray(data)
        KaraokeRecordDB(0L, 7, 0L, File(app.filesDir, "take.wav").apply { writeBytes(wav) }.path, "", 1L).save()
        val activity = open()
        val sheet = playTake(activity, 0)
        val bar = sheet.binding.seekBar
        // The bar's maximum becomes the duration in milliseconds once the player knows it: 4 s
        // gives 4000.
        assertTrue(idleUntil(30_000) { bar.max == seconds * 1000 })
        // x lies 5/8 of the way across the track between the paddings, so a drag ending there aims
        // at 5/8 of 4000 = 2500 ms.
        val x = bar.paddingLeft + (bar.width - bar.paddingLeft - bar.paddingRight) * 5 / 8f
        // The drag starts 40 px left of x, moves to x and lifts there, so the final progress comes
        // from the finger's end point.
        for ((action, at) in listOf(MotionEvent.ACTION_DOWN to x - 40, MotionEvent.ACTION_MOVE to x, MotionEvent.ACTION_UP to x))
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at, bar.height / 2f, 0))
        val dragged = bar.progress
        // The 2300..2700 window allows 200 ms either way around 2500 for thumb geometry and
        // rounding.
        assertTrue(dragged.toString(), dragged in 2300..2700)
        // The player's position equals the bar's progress, so the drag reached the take player as
        // a seek.
        assertEquals(dragged.toLong(), (activity.recordPlayer.getPlayer() as ExoMediaPlayer).exoPlayer.currentPosition)
    }

    @Test
    fun aPausedTakeStaysPausedWhenSeekedAndATakeThatEndsIsEnded() {
        val data = 4 * 8000 * 2
        KaraokeRecordDB(0L, 7, 0L, File(app.filesDir, "take.wav").apply { writeBytes(WavHeader.buildHeader(data.toLong(), 1, 8000, 16) + ByteArray(data)) }.path, "", 1L).save()
        val activity = open()
        val sheet = playTake(activity, 0)
        val player = activity.recordPlayer.getPlayer() as ExoMediaPlayer
        // Tapping a take starts playing it; the test waits until the player reports playing.
        assertTrue(idleUntil(30_000) { player.state == PlayerState.STATE_PLAYING })
        sheet.binding.playButton.performClick()                // pause
        assertEquals(PlayerState.STATE_PAUSE, player.state)
        // Seeking while paused must not restart playback.
        activity.recordPlayer.seekTo(2000)
        // Buffering ends once the seek completes; only then are the paused state and playWhenReady
        // checked.
        assertTrue(idleUntil(30_000) { player.exoPlayer.playbackState != Player.STATE_BUFFERING })
        assertEquals(PlayerState.STATE_PAUSE, player.state)
        assertFalse(player.exoPlayer.playWhenReady)

        sheet.binding.playButton.performClick()                // resume
        // From the 2 s mark, the remaining 2 s of silence play through to the end.
        assertTrue(idleUntil(30_000) { player.exoPlayer.playbackState == Player.STATE_ENDED })
        assertEquals(PlayerState.STATE_ENDED, player.state)
    }

    @Test
    fun nextOnTheLastTakeStaysOnIt() {
        // Two takes saved in order, so position 1 is the last one in the list.
        for (name in listOf("one.wav", "two.wav")) KaraokeRecordDB(0L, 7, 0L, File(app.filesDir, name).apply { writeBytes(ByteArray(44)) }.path, "", 1L).save()
        val activity = open()
        val sheet = playTake(activity, 1)
        val last = activity.recordPlayer.currentItem
        sheet.binding.nextButton.performClick()
        assertSame(last, activity.recordPlayer.currentItem)
    }

    @Test
    fun collectedSongIsListedInSavedSongsAndHelpOpens() {
        val activity = open()
        // Tapping containerFourth collects the current song, which the saved-songs fragment then
        // lists by title.
        activity.binding.includeSing.containerFourth.performClick()
        val saved = KaraokeSaveFragment()
        // commitNow attaches the fragment synchronously, so its adapter and list exist when the
        // next line reads them.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, saved).commitNow()
        assertEquals(listOf("Hello"), saved.songAdapter.data.map { it.songInfo?.title })
        saved.binding.list.measure(0, 0)
        saved.binding.list.layout(0, 0, 1000, 1000)
        // Tapping the saved row launches KaraokeActivity again.
        saved.binding.list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(KaraokeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)

        // A second tap on the same control removes the collected song, leaving no KaraokeSongDB
        // rows.
        activity.binding.includeSing.containerFourth.performClick()   // uncollect
        assertEquals(0, LitePal.count(KaraokeSongDB::class.java))

        activity.binding.ivFaq.performClick()
        // The help screen is built from the intent the FAQ icon started, and its title must show
        // the instructions string.
        val help = Robolectric.buildActivity(KaraokeExplainActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        assertEquals(help.getString(R.string.karaoke_instructions_for_use), help.binding.includedTitle.titleText.text)
    }

    @Test
    fun aSavedSongOpensKaraokeForThatSong() {
        // The row stores the song as JSON with songId 8; opening karaoke from it must play that
        // song, not the one open() used.
        KaraokeSongDB(0L, 8, Gson().toJson(song.copy(songId = 8, title = "Skyfall")), "", 1L).save()
        val activity = open()
        val saved = KaraokeSaveFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, saved).commitNow()
        saved.binding.list.measure(0, 0)
        saved.binding.list.layout(0, 0, 1000, 1000)
        saved.binding.list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val karaoke = Robolectric.buildActivity(KaraokeActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        assertEquals("Skyfall", (karaoke.mainPlayer.currentItem as SongInfo).title)
    }
}
