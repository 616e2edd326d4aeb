/*
 * Drives the song page of the play detail screen, binding the seek bar, transport buttons,
 * play-mode button and countdown panel to the shared PlayViewModel, the media play service and the
 * countdown service. Services may be ready before or after this fragment. For that reason
 * serviceListener is both registered with ServiceListeners and called directly for services that
 * already exist. It attaches playStatusListener and countDownListener, which push player state,
 * progress and countdown ticks back into the views. Title, favorite and like icons are redrawn by
 * updateSongInfo when the item or favorite state changes. onDestroyView removes those three
 * listeners and closes the play detail ad.
 */
package com.solsazo.tygsmusic.ui.play

import app.binding.PlayDetailBaseBinding2
import ads.AdManager
import android.app.Service
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.solsazo.tygsmusic.MusicApp
import com.solsazo.tygsmusic.R
import com.solsazo.tygsmusic.logic.bean.SongInfo
import com.solsazo.tygsmusic.logic.service.MediaPlayService
import com.solsazo.tygsmusic.logic.service.MusicCountDownService
import com.solsazo.tygsmusic.logic.vm.PlayViewModel
import com.solsazo.tygsmusic.ui.playlist.PlaylistAddDialogFragment
import placement.AdPlacement
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import app.player.PlayItem
import app.player.PlayMode
import app.player.PlaySource
import app.player.PlayerCallback
import app.player.PlayerManager
import app.player.PlayerState
import app.player.PlaylistPlayer
import service.ServiceListeners
import app.session.UserSessionManager
import app.common.NullCheckUtil
import ui.play.handlers.SongControlClickListener
import ui.play.handlers.SongPlaybackObserver

/**
 * 播放详情之音乐
 */
@AndroidEntryPoint
class PlayDetailSongFragment :
    Hilt_PlayDetailSongFragment<PlayDetailBaseBinding2>() {
    // 依赖注入
    @Inject
    lateinit var userManager: UserSessionManager

    /**
     * Scoped to the parent fragment, so this page shares one PlayViewModel instance with the
     * parent and anything else scoped to it.
     */
    val viewModel: PlayViewModel by viewModels({ requireParentFragment() })

    /**
     * These dialog references are plain public fields. queueDialog is also checked below so the
     * queue is not opened again while it still shows.
     */
    @JvmField var queueDialog: PlayQueueDialogFragment? = null
    @JvmField var playlistAddDialog: PlaylistAddDialogFragment? = null
    @JvmField var commentDialog: PlayCommentDialogFragment? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_play_detail_song
    }

    /**
     * serviceListener is registered before being called directly, so a service that connects later
     * is still picked up. On each eventSignal emission both observers run: one redraws the
     * play-mode icon, the other is a SongPlaybackObserver built with this fragment and 1.
     */
    override fun initData() {
        ServiceListeners.add(serviceListener)
        MusicApp.mediaPlayService?.let { serviceListener.invoke(it) }
        MusicApp.countDownService?.let { serviceListener.invoke(it) }
        viewModel.favoriteChanged.observe(this) { updateSongInfo() }
        viewModel.eventSignal.observe(this) { updatePlayModeIcon() }
        viewModel.eventSignal.observe(this, SongPlaybackObserver(this, 1))
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // 设置播放信息视图
        viewModel.playerView = binding.infoLayout
        // These view references are kept in a ViewModel owned by the parent fragment, so the
        // ViewModel can hold them past this view's lifetime.
        viewModel.miniPlayerView = binding.placeholderView
        // 设置进度条监听
        binding.controllerInclude.audioSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Remembers whether the latest progress change came from a drag. onStopTrackingTouch
            // then seeks only after user input, not after the progress updates written by
            // onProgress.
            var fromUser = false
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                this.fromUser = fromUser
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // While this is true, onProgress stops writing max and progress, so the thumb is
                // not pulled away from the user's finger.
                seekBarTracking = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                seekBarTracking = false
                if (this.fromUser) {
                    // Progress uses the units of onProgress's currentTime (milliseconds), as seekTo does.
                    viewModel.getPlayingSource()?.seekTo(seekBar.progress.toLong())
                }
            }
        })
        binding.infoInclude.arrowIcon.setOnClickListener(SongControlClickListener(this, 0))
        binding.infoInclude.playIcon.setOnClickListener(SongControlClickListener(this, 2))
        // Play/pause toggles the source directly. The other controls go through
        // SongControlClickListener with an integer code per button.
        binding.controllerInclude.playButton.setOnClickListener { viewModel.getPlayingSource()?.togglePlay() }
        binding.controllerInclude.playLastButton.setOnClickListener(SongControlClickListener(this, 4))
        binding.controllerInclude.playNextButton.setOnClickListener(SongControlClickListener(this, 5))
        binding.controllerInclude.playlistButton.setOnClickListener {
            if (!NullCheckUtil.isShowing(queueDialog)) {
                queueDialog = PlayQueueDialogFragment()
                // Shown on childFragmentManager, so the queue dialog belongs to this fragment.
                queueDialog?.show(childFragmentManager, "PlayQueueDialogFragment")
            }
        }
        binding.controllerInclude.karaokeLayout.setOnClickListener(SongControlClickListener(this, 6))
        binding.controllerInclude.playModeButton.setOnClickListener {
            // The mode is switched on the source first; the icon is then redrawn from the source's
            // new mode.
            viewModel.getPlayingSource()?.switchPlayMode()
            updatePlayModeIcon()
        }
        binding.controllerInclude.commentLayout.setOnClickListener(SongControlClickListener(this, 7))
        binding.controllerInclude.saveLayout.setOnClickListener(SongControlClickListener(this, 10))
        binding.controllerInclude.addPlaylistLayout.setOnClickListener(SongControlClickListener(this, 1))
        binding.countdownInclude.tvStart.setOnClickListener { MusicApp.countDownService?.toggle() }
        binding.countdownInclude.tvClose.setOnClickListener { MusicApp.countDownService?.cancel() }
        // Publishes the placeholder as the sheet view. onResume publishes it again when the bottom
        // sheet is expanded.
        viewModel.sheetView.value = binding.placeholderView
        updatePlayModeIcon()
    }

    /**
     * Dispatches by service type. The media branch moves to the UI thread before touching views.
     * The countdown branch registers and replays state on the calling thread, and each replayed
     * callback posts its own view work to the UI thread.
     */
    private val serviceListener: (Service) -> Unit = { service ->
        if (service is MediaPlayService) {
            requireActivity().runOnUiThread {
                viewModel.getPlayingSource()?.addCallback(playStatusListener)
                updateSongInfo()
                updatePlayModeIcon()
            }
        }
        if (service is MusicCountDownService) {
            MusicApp.countDownService?.let {
                // 添加监听器
                it.addListener(countDownListener)
                // Nothing is replayed when no time remains. Example: paused with 90000 ms left
                // gives onPause and then onTick2(90000), which shows "1:30".
                if (it.remainingMillis != 0L) {
                    if (it.isPaused) {
                        // While paused, listeners get onPause and then onTick2 with the remaining
                        // time. Otherwise they get onStart.
                        it.listeners.forEach { listener ->
                            listener.onPause()
                            listener.onTick2(it.remainingMillis)
                        }
                    } else {
                        it.listeners.forEach { listener -> listener.onStart() }
                    }
                }
            }
        }
    }

    /**
     * Every callback posts its view changes through runOnUiThread, so the service may call it from
     * any thread.
     */
    private val countDownListener = object : MusicCountDownService.CountDownListener {
        override fun onStart() {
            requireActivity().runOnUiThread {
                binding.countdownInclude.tvStart.setText(R.string.pause)
                binding.countdownInclude.tvClose.visibility = View.VISIBLE
            }
        }

        // Cancel and finish both reset the display to "00:00", hide the close button and set the
        // start button to the continue label.
        override fun onCancel() {
            requireActivity().runOnUiThread {
                binding.countdownInclude.tvTime.text = "00:00"
                binding.countdownInclude.tvClose.visibility = View.GONE
                binding.countdownInclude.tvStart.setText(R.string.continue_str)
            }
        }

        override fun onPause() {
            requireActivity().runOnUiThread {
                binding.countdownInclude.tvClose.visibility = View.VISIBLE
                binding.countdownInclude.tvStart.setText(R.string.continue_str)
            }
        }

        override fun onFinish2() {
            requireActivity().runOnUiThread {
                binding.countdownInclude.tvTime.text = "00:00"
                // Pauses only when the source reports playing, so a finished timer leaves an
                // already paused or stopped player alone.
                if (viewModel.getPlayingSource()?.playerState == PlayerState.STATE_PLAYING) {
                    viewModel.getPlayingSource()?.getPlayer()?.pause()
                }
                binding.countdownInclude.tvClose.visibility = View.GONE
                binding.countdownInclude.tvStart.setText(R.string.continue_str)
            }
        }

        override fun onTick2(remainingTime: Long) {
            requireActivity().runOnUiThread {
                // Example: 125000 ms gives minutes 2 and seconds 125 - 120 = 5, shown as "2:05".
                // Minutes are not capped, so 3725000 ms shows "62:05".
                val minutes = TimeUnit.MILLISECONDS.toMinutes(remainingTime)
                val seconds =
                    TimeUnit.MILLISECONDS.toSeconds(remainingTime) - TimeUnit.MINUTES.toSeconds(minutes)
                binding.countdownInclude.tvTime.text = "%d:%02d".format(minutes, seconds)
            }
        }
    }

    @JvmField val playStatusListener = object : PlayerCallback<SongInfo> {
        // Only STATE_PAUSE shows the play icon. Every other state, including ones that are neither
        // playing nor paused, shows the pause icon.
        override fun onStateChanged(status: PlayerState) {
            when (status) {
                PlayerState.STATE_PAUSE -> binding.controllerInclude.playButton.setImageResource(R.drawable.icon_play_play)
                else -> binding.controllerInclude.playButton.setImageResource(R.drawable.icon_play_pause)
            }
        }

        // Metadata is not used on this page.
        override fun onMetadata(metadata: String?) {

        }

        override fun onItemChanged(playSource: PlaySource, item: SongInfo?) {
            updateSongInfo()
        }

        override fun onProgress(totalTime: Long, currentTime: Long, durationFormat: String, currentFormat: String) {
            binding.controllerInclude.apply {
                startTimeText.text = currentFormat
                endTimeText.text = durationFormat
                if (!seekBarTracking) {
                    // Millisecond Long values are narrowed to Int. max is set before progress so
                    // the new progress is checked against the new range rather than the old one.
                    audioSeekBar.max = totalTime.toInt()
                    audioSeekBar.progress = currentTime.toInt()
                }
            }
        }
    }
    /**
     * Written by the seek bar listener and read by onProgress; it is true only between a touch
     * start and its stop.
     */
    private var seekBarTracking = false

    /**
     * Requests an ad for the PLAY_DETAIL placement with fixed arguments. onDestroyView closes the
     * same placement.
     */
    fun showPaywall() {
        AdManager.getInstance().loadAd(
            AdPlacement.PLAY_DETAIL, requireContext(), "P20", true, 10000L, 0, 0, 0, null, true
        )
    }

    /**
     * Only SINGLE, LOOP and RANDOM change the icon. A null source or any other mode leaves the
     * current icon in place.
     */
    fun updatePlayModeIcon() {
        val playingSource = viewModel.getPlayingSource()
        when (playingSource?.playMode) {
            PlayMode.SINGLE -> {
                binding.controllerInclude.playModeButton.setImageResource(R.drawable.icon_play_single_cycle)
            }
            PlayMode.LOOP -> {
                binding.controllerInclude.playModeButton.setImageResource(R.drawable.icon_play_play_in_order)
            }
            PlayMode.RANDOM -> {
                binding.controllerInclude.playModeButton.setImageResource(R.drawable.icon_play_shuffle_playback)
            }
            else -> {}
        }
    }

    /**
     * Reads the current item from the media play service's player, and only when
     * PlayerManager.currentType is MUSIC_TYB. For any other type, a missing service, or an item
     * that is not a SongInfo, the views stay as they are.
     */
    fun updateSongInfo() {
        var currentSong: PlayItem? = null
        val block: PlaylistPlayer<SongInfo>? = when (PlayerManager.currentType) {
            PlaySource.MUSIC_TYB -> {
                MusicApp.mediaPlayService?.player
            }

            else -> null
        }

        block?.let {
            currentSong = it.currentItem
        }

        when (val song = currentSong) {
            is SongInfo -> {
                binding.infoInclude.marqueeTitleText.text = song.title
                binding.infoInclude.titleText.text = song.singerName
                // isFavorite and isLaud are ints where only 1 means set; 0 or any other value
                // shows the unset icon.
                if (song.isFavorite != 1) {
                    binding.controllerInclude.saveButton.setImageResource(R.drawable.icon_play_favorite)
                } else {
                    binding.controllerInclude.saveButton.setImageResource(R.drawable.icon_play_favorited)
                }
                // Songs marked isYtbSearchData hide the like icon entirely, so their like state is
                // never shown.
                if (song.isYtbSearchData) {
                    binding.infoInclude.arrowIcon.visibility = View.GONE
                } else {
                    binding.infoInclude.arrowIcon.visibility = View.VISIBLE
                    if (song.isLaud != 1) {
                        binding.infoInclude.arrowIcon.setImageResource(R.drawable.icon_play_like)
                    } else {
                        binding.infoInclude.arrowIcon.setImageResource(R.drawable.icon_play_liked)
                    }
                }
            }
        }
    }


    /**
     * The removed listeners write to binding, so they are detached together with the view rather
     * than at fragment destruction.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        ServiceListeners.remove(serviceListener)
        viewModel.getPlayingSource()?.removeCallback(playStatusListener)
        MusicApp.countDownService?.removeListener(countDownListener)
        AdManager.getInstance().closeAd(AdPlacement.PLAY_DETAIL, true)
    }

    override fun onResume() {
        super.onResume()
        // A null behavior or any state other than expanded leaves sheetView unchanged.
        val behavior = viewModel.bottomSheetBehavior
        if (behavior != null) {
            if (behavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                viewModel.sheetView.value = binding.placeholderView
            }
        }
    }
}
