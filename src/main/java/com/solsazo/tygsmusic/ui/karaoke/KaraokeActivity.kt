/*
 * Runs the karaoke screen: it plays a song through a SongPlayController, records the user singing
 * through the shared AudioRecorder singleton, and lists the saved takes for the current song and
 * user from LitePal. initData picks the playlist, either from the running music controller or from
 * the SongInfo passed to start, then attaches the player and registers playerListener. Each item
 * change reloads the takes and the collect icon. startRecording installs a recorder listener that
 * writes recordState and posts KaraokeActivityTask codes to the UI thread. recordState, modelState
 * and hasRecords together drive updateControlsVisibility and refreshModelChoice. onDestroy stops
 * the recorder and releases both players.
 */
package com.solsazo.tygsmusic.ui.karaoke

import adapter.RecordAdapter
import android.app.Activity
import android.content.Intent
import android.media.AudioRecord
import android.media.MediaMetadataRetriever
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.graphics.toColorInt
import androidx.core.net.toUri
import app.karaoke.callbacks.KaraokeActivityHelper
import app.karaoke.callbacks.KaraokeActivityTask
import app.karaoke.callbacks.KaraokeClickListener
import app.karaoke.callbacks.LiveDataObserver
import com.solsazo.tygsmusic.R
import com.solsazo.tygsmusic.logic.bean.SongInfo
import com.solsazo.tygsmusic.logic.bean.db.KaraokeRecordDB
import com.solsazo.tygsmusic.logic.bean.db.KaraokeSongDB
import com.jeremyliao.liveeventbus.LiveEventBus
import config.AudioConfig
import org.litepal.LitePal
import app.player.PlayItem
import app.player.PlaySource
import app.player.PlayerCallback
import app.player.PlayerManager
import app.player.PlayerState
import app.player.RecordPlayerController
import app.player.SongPlayController
import xg.AudioRecorder
import xg.RecorderListener
import app.session.UserSessionManager
import com.gyf.immersionbar.ImmersionBar
import tasks.ProgressTask
import listeners.ToastUtil
import app.util.Md5Utils
import app.apicall.PlayerViewModel
import java.io.File
import javax.inject.Inject
import kotlin.math.abs
import kotlin.math.log10

class KaraokeActivity : Hilt_KaraokeActivity() {
    /**
     * Starts empty; refreshRecords replaces its contents through setList, and onItemChanged gives
     * it the current song's thumbnail.
     */
    val recordAdapter by lazy { RecordAdapter(ArrayList()) }
    /**
     * Created on first use, which may be refreshRecords in initData even when no song was
     * attached.
     */
    val mainPlayer by lazy {
        SongPlayController(this).apply {
            autoNext = false
        }
    }
    /**
     * Plays saved takes; it is handed to viewModel in initView and released in onDestroy.
     */
    val recordPlayer by lazy {
        RecordPlayerController(this)
    }
    /**
     * Shares recordPlayer, which initView assigns to it, so take playback goes through the same
     * controller that onDestroy releases.
     */
    private val viewModel: PlayerViewModel by viewModels()
    
    // 录音状态
    var recordState = RecordState.IDLE
    
    // 模型状态：原唱/伴奏
    @JvmField var modelState = ModelState.ORIGINAL
    
    // 是否有伴奏视频
    @JvmField var hasYoutubeVideo = false
    
    // 是否有录音记录
    var hasRecords = false

    @Inject
    lateinit var userManager: UserSessionManager
    /**
     * Holds this user's KaraokeSongDB row for the current song, or null when there is none;
     * updateCollectButton reloads it on every item change.
     */
    @JvmField var collectedSong: KaraokeSongDB? = null

    enum class RecordState {
        IDLE, RECORDING, PAUSED
    }

    enum class ModelState {
        ORIGINAL, ACCOMPANY
    }

    companion object {
        @JvmStatic
        fun start(activity: Activity, info: SongInfo?) {
            val starter = Intent(activity, KaraokeActivity::class.java).apply {
                putExtra("songInfo", info)
            }
            activity.startActivity(starter)
        }
    }

    override fun getLayoutId() =
        R.layout.activity_karaoke

    override fun initData() {
        // Defaults come from the running player; each is null, or -1 for the index, when there is
        // no controller.
        var songInfo = PlayerManager.getControllerFor<SongPlayController>(PlaySource.MUSIC_TYB)?.playlist
        var currentItem = PlayerManager.getCurrentController<PlayItem>()?.currentItem
        // Both calls ask the current controller, so the index always matches the item read on the
        // line above.
        var currentIndex = PlayerManager.getCurrentController<PlayItem>()?.getCurrentIndex() ?: -1
        // A song handed to start that is not the playing one (a saved karaoke song) is sung alone.
        val extra = intent.getSerializableExtra("songInfo") as SongInfo?
        if (extra != null && extra != currentItem) {
            songInfo = mutableListOf(extra)
            currentItem = extra
            currentIndex = 0
        }
        // Nothing is attached unless there is a list and the item is a SongInfo, so the screen
        // then has no player callback.
        if (songInfo != null && currentItem is SongInfo) {
            hasYoutubeVideo = currentItem.bzVideoId?.isNotEmpty()?:false
            if (hasYoutubeVideo){
                modelState = ModelState.ACCOMPANY
            }else{
                modelState = ModelState.ORIGINAL
            }
            // Repaints the tabs at once so they match the mode just chosen.
            refreshModelChoice()
            mainPlayer.attachView(binding.flYtbContainer)
            mainPlayer.setPlaylist(songInfo, currentIndex)
            mainPlayer.addCallback(playerListener)
        }

        refreshRecords()
        // The observer is bound to this activity's lifecycle and is handed the activity itself.
        LiveEventBus.get<Any>("EVENT_KARAOKE_UPDATE_RECORD").observe(this, LiveDataObserver(this))
    }

    override fun initView() {
        binding.ibBack.setOnClickListener(
            KaraokeClickListener(
                this,
                0
            )
        )

        viewModel.recordPlayerController = recordPlayer
        updateControlsVisibility()
        refreshModelChoice()
        binding.rvRecordList.adapter = recordAdapter
        recordAdapter.setOnItemClickListener(KaraokeActivityHelper(this, 0))

        // Every control passes this activity and its own integer code to KaraokeClickListener, so
        // each code stands for exactly one button here.
        binding.includePlayerControl.play.setOnClickListener(KaraokeClickListener(this, 4))
        binding.includePlayerControl.playLast.setOnClickListener(KaraokeClickListener(this, 5))
        binding.includePlayerControl.playNext.setOnClickListener(KaraokeClickListener(this, 6))
        binding.includeSing.titleView.setOnClickListener(KaraokeClickListener(this, 7))
        binding.includeModelChoose.ycView.setOnClickListener(KaraokeClickListener(this, 8))
        binding.includeModelChoose.bzView.setOnClickListener(KaraokeClickListener(this, 9))
        binding.includeSing.iconFirst.setOnClickListener(KaraokeClickListener(this, 10))
        binding.includeSing.containerFirst.setOnClickListener(KaraokeClickListener(this, 11))
        binding.includeSing.containerThird.setOnClickListener(KaraokeClickListener(this, 1))
        binding.ivFaq.setOnClickListener(KaraokeClickListener(this, 2))
        binding.includeSing.containerFourth.setOnClickListener(KaraokeClickListener(this, 3))
    }

    /**
     * Both text colors are black; the selected tab uses the more opaque one, fake bold and the
     * chosen background.
     */
    fun setTabStyle(
        tab: TextView, selected: Boolean
    ) {
        if (selected) {
            tab.setTextColor("#DE000000".toColorInt())
            tab.paint.isFakeBoldText = true
            tab.setBackgroundResource(R.drawable.shape_karaoke_model_choose_bg)
        } else {
            tab.setTextColor("#99000000".toColorInt())
            tab.paint.isFakeBoldText = false
            tab.setBackgroundResource(R.drawable.shape_karaoke_model_un_choose_bg)
        }
    }

    /**
     * 刷新模型选择UI
     */
    fun refreshModelChoice() {
        when (modelState) {
            ModelState.ORIGINAL -> {
                setTabStyle(binding.includeModelChoose.ycView, true)
                setTabStyle(binding.includeModelChoose.bzView, false)
                binding.includeModelChoose.tipView.text = getString(R.string.karaoke_current_yc)
            }

            ModelState.ACCOMPANY -> {
                setTabStyle(binding.includeModelChoose.ycView, false)
                setTabStyle(binding.includeModelChoose.bzView, true)
                binding.includeModelChoose.tipView.text = getString(R.string.karaoke_current_bz)
            }
        }
    }

    /**
     * 更新控件显示
     */
    fun updateControlsVisibility() {
        // RECORDING and PAUSED show the same layout and differ only in iconFirst's image. IDLE
        // splits on hasRecords, and the no-records branch leaves containerThird and
        // containerFourth as they were.
        when (recordState) {
            RecordState.PAUSED -> {
                binding.includeAnim.contentLayout.visibility = View.VISIBLE
                binding.includeTips.container.visibility = View.GONE
                binding.rvRecordList.visibility = View.GONE
                binding.includeModelChoose.rootLayout.visibility = View.GONE
                binding.includeSing.containerFirst.visibility = View.GONE
                binding.includeSing.containerSecond.visibility = View.VISIBLE
                binding.includeSing.containerFourth.visibility = View.GONE
                binding.includeSing.containerThird.visibility = View.VISIBLE
                binding.includeSing.iconFirst
                    .setImageResource(R.drawable.icon_play_pause_big)
            }
            RecordState.RECORDING -> {
                binding.includeAnim.contentLayout.visibility = View.VISIBLE
                binding.includeTips.container.visibility = View.GONE
                binding.rvRecordList.visibility = View.GONE
                binding.includeModelChoose.rootLayout.visibility = View.GONE
                binding.includeSing.containerFirst.visibility = View.GONE
                binding.includeSing.containerSecond.visibility = View.VISIBLE
                binding.includeSing.containerFourth.visibility = View.GONE
                binding.includeSing.containerThird.visibility = View.VISIBLE
                binding.includeSing.iconFirst
                    .setImageResource(R.drawable.icon_play_play_big)
            }
            RecordState.IDLE -> {
                if (!hasRecords) {
                    binding.includeAnim.contentLayout.visibility = View.GONE
                    binding.includeTips.container.visibility = View.VISIBLE
                    binding.rvRecordList.visibility = View.GONE
                    binding.includeModelChoose.rootLayout.visibility = View.VISIBLE
                    binding.includeSing.containerFirst.visibility = View.VISIBLE
                    binding.includeSing.containerSecond.visibility = View.GONE
                } else {
                    binding.includeAnim.contentLayout.visibility = View.GONE
                    binding.includeTips.container.visibility = View.GONE
                    binding.rvRecordList.visibility = View.VISIBLE
                    binding.includeModelChoose.rootLayout.visibility = View.VISIBLE
                    binding.includeSing.containerFirst.visibility = View.GONE
                    binding.includeSing.containerSecond.visibility = View.VISIBLE
                    binding.includeSing.containerFourth.visibility = View.VISIBLE
                    binding.includeSing.containerThird.visibility = View.GONE
                }
                binding.includeSing.iconFirst
                    .setImageResource(R.drawable.icon_play_pause_big)
            }
        }
    }

    /**
     * Only state and item changes matter here; progress and metadata callbacks are ignored.
     */
    private val playerListener = object : PlayerCallback<Any?> {
        override fun onStateChanged(status: PlayerState) {
            // Only ordinal 3 shows the play icon; ordinals 0, 1, 2, 4 and 5 show the pause icon,
            // and any other ordinal leaves the icon unchanged.
            when (status.ordinal) {
                0, 1, 2, 4, 5 -> binding.includePlayerControl.play
                    .setImageResource(R.drawable.icon_kalaok_pause)

                3 -> binding.includePlayerControl.play
                    .setImageResource(R.drawable.icon_kalaok_play)
            }
        }

        override fun onProgress(
            duration: Long,
            position: Long,
            durationFormat: String,
            positionFormat: String
        ) {
        }

        override fun onItemChanged(playSource: PlaySource, item: Any?) {
            // A null item blanks the title and the adapter thumbnail.
            val info = item as SongInfo?
            recordAdapter.thumbnail = info?.thumbnail?.let {
                it
            }
            binding.tvTitle.text = info?.title
            // Switching songs reloads that song's takes and its collected state, so the list never
            // shows another song's recordings.
            refreshRecords()
            updateCollectButton()
        }

        override fun onMetadata(metadata: String?) {
        }
    }

    /**
     * 更新收集按钮
     */
    fun updateCollectButton() {
        // Looks up the row by the song's id and the user's uid. A null currentItem leaves both
        // collectedSong and the icon unchanged.
        val currentItem = mainPlayer.currentItem as SongInfo?
        currentItem?.let {
            collectedSong= it.songId
                .let { id ->
                    LitePal.where("video_data_id = ? and user_uid = ?", id.toString(), userManager.userUid)
                        .findFirst(KaraokeSongDB::class.java)
                }
            if (collectedSong==null){
                binding.includeSing.iconSecond.setImageResource(R.drawable.icon_kalaok_collecte_normal)
            }else{
                binding.includeSing.iconSecond.setImageResource(R.drawable.icon_kalaok_collected)
            }

        }
    }

    /**
     * 准备录音参数
     * 开始录音
     */
    fun startRecording() {
        // Each take gets a fresh name: the MD5 of the current time in milliseconds plus ".wav".
        binding.includeAnim.waveView.startAnimation()
        val timeMillis = System.currentTimeMillis()
        val mFileRawName: String = "${Md5Utils.md5(timeMillis.toString())}.wav"
        // The folder is keyed by the MD5 of the user's uid, or by the MD5 of "default" when the
        // uid is empty.
        var uid = Md5Utils.md5("default")
        if (userManager.userUid.isNotEmpty()){
            uid = Md5Utils.md5(userManager.userUid)
        }
        val mFileRawPath: String = AudioConfig.recordDir + uid
        // The recorder is a singleton, so each call replaces the previous listener; onDestroy sets
        // it back to null.
        AudioRecorder.instance.listener =
            object : RecorderListener {
                override fun onStatusChanged(status: AudioRecorder.RecordStatus) {
                    // Maps the recorder status by position: 0 to IDLE, 1 to RECORDING, 2 to
                    // PAUSED.
                    recordState = when (status.ordinal) {
                        0 -> {
                            RecordState.IDLE
                        }

                        1 -> {
                            RecordState.RECORDING
                        }

                        2 -> {
                            RecordState.PAUSED
                        }

                        else -> {
                            throw NoWhenBranchMatchedException()
                        }
                    }
                    // The activity is touched only on the UI thread; each KaraokeActivityTask code
                    // selects the work to run, here 0 after a state change and 1 once the recorder
                    // is ready.
                    runOnUiThread(KaraokeActivityTask(this@KaraokeActivity,0))
                }

                override fun onReady() {
                    runOnUiThread(KaraokeActivityTask(this@KaraokeActivity,1))
                }

                override fun onProgress(elapsedMillis: Long) {
                    runOnUiThread(ProgressTask(this@KaraokeActivity, elapsedMillis))
                }

                override fun onMergeFinished(isSave: Boolean, filePath: String) {
                    if (isSave) {
                        // The duration comes from the merged file's metadata in milliseconds,
                        // falling back to 0 when the key is absent.
                        val retriever = MediaMetadataRetriever()
                        retriever.setDataSource(this@KaraokeActivity, filePath.toUri())
                        val duration = retriever.extractMetadata(
                            MediaMetadataRetriever.METADATA_KEY_DURATION
                        )?.toLong()?:0L
                        retriever.release()
                        val songId = (mainPlayer.currentItem as SongInfo?)?.songId
                        // A take is stored only when the current item has a songId; the row is
                        // created with id 0L and stamped with the save time.
                        songId?.let {
                            KaraokeRecordDB(
                                0L,
                                it,
                                duration,
                                filePath,
                                userManager.userUid,
                                System.currentTimeMillis()
                            ).save()
                        }
                        runOnUiThread(KaraokeActivityTask(this@KaraokeActivity,2))
                    }else{
                        ToastUtil.show(getString(R.string.record_file_save_failed))
                    }
                    // Task 3 runs after every merge, whether or not the file was saved.
                    runOnUiThread(KaraokeActivityTask(this@KaraokeActivity,3))
                }

                // Reads the buffer as pairs of bytes, low byte first, and treats each pair as one
                // 16-bit sample.
                override fun onAudioData(bytes: ByteArray, offset: Int, length: Int) {
                    val iv1 = binding.includeAnim.waveView
                    var sum = 0.0
                    var i = 0
                    while (i < bytes.size) {
                        var value =
                            (bytes[i].toInt() and 0X00FF) + ((bytes[i + 1].toInt() and 0X00FF) shl 8)
                        // Folds the upper half of the range down: 0xFFFF becomes 0 and 0x8000
                        // becomes 32767.
                        if (value >= 32768) {
                            value = 0xFFFF - value
                        }
                        sum += (abs(value)).toDouble()
                        i += 2
                    }
                    val average = sum / (bytes.size / 2)
                    // 获取振幅
                    val db = log10(1 + average) * 10
                    var index = db.toInt()
                    if (index < 10) {
                        index = 10
                    }
                    if (index > 40) {
                        index = 40
                    }
                    iv1.tickCount = index
                }
            }
        val audioRecorder = AudioRecorder.instance
        // A new take starts only from idle; calling this while recording just swaps the listener
        // and restarts the wave animation.
        if (audioRecorder.status == AudioRecorder.RecordStatus.STATUS_IDLE) {
            // Segment names from the previous take are cleared so the next merge only sees this
            // take's segments.
            audioRecorder.segmentNames.clear()
            audioRecorder.bufferSize = AudioRecord.getMinBufferSize(44100, 16, 2)
            audioRecorder.audioRecord = AudioRecord(1, 44100, 16, 2, audioRecorder.bufferSize)
            audioRecorder.fileSuffix = mFileRawName
            audioRecorder.outputDir = mFileRawPath
            // The output folder is created on first use for each user key.
            if (!File(mFileRawPath).exists()) {
                val file = File(audioRecorder.outputDir)
                if (!file.exists()) {
                    file.mkdirs()
                }
            }
            audioRecorder.recordAndSave()
            audioRecorder.startTimer()
        }
    }

    /**
     * Returns false and shows a toast while a take is recording or paused; it returns true for any
     * other status.
     */
    fun checkRecordingIdle(): Boolean {
        return if (AudioRecorder.instance
                .status == AudioRecorder.RecordStatus.STATUS_START || AudioRecorder.instance
                .status == AudioRecorder.RecordStatus.STATUS_PAUSE
        ) {
            ToastUtil.show(getString(R.string.sing_now_complete_first))
            false
        } else {
            true
        }
    }

    /**
     * Lists this user's takes for the current song, newest first by create_time.
     */
    fun refreshRecords() {
        val currentItem = mainPlayer.currentItem as SongInfo?
        val songId = currentItem?.songId?.toString()

        // With no current song id, hasRecords and the list keep their previous values.
        if (songId.isNullOrEmpty()) {
            return
        }

        val records = LitePal.where(
            "user_uid = ? and video_data_id = ?",
            userManager.userUid,
            songId
        ).order("create_time desc").find(KaraokeRecordDB::class.java)

        hasRecords = !records.isNullOrEmpty()
        recordAdapter.setList(records)
        updateControlsVisibility()
    }

    /**
     * Stops the shared recorder and drops its listener first, then clears both players' callbacks
     * and releases their views and players.
     */
    override fun onDestroy() {
        super.onDestroy()
        val audioRecorder = AudioRecorder.instance
        audioRecorder.stopRecording()
        audioRecorder.listener = null
        mainPlayer.callbacks.clear()
        mainPlayer.youtubeController.playerView.destroy()
        recordPlayer.callbacks.clear()
        recordPlayer.getPlayer().release()
        binding.includeAnim.waveView.reset()
    }

    /**
     * The dark status-bar font is applied again on every resume.
     */
    override fun onResume() {
        super.onResume()
        ImmersionBar.with(this)
            .statusBarDarkFont(true, 0.2f).init()
    }
}
