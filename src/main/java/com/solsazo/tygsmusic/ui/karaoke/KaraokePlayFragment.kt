/*
 * Plays back recorded karaoke takes in a bottom-sheet dialog, through the activity-scoped
 * PlayerViewModel's recordPlayerController. initData registers playerListener and onDestroyView
 * removes it. While it is registered, the listener mirrors player state into the play icon,
 * progress into the time labels and seek bar, and queue position into the previous and next icons.
 * The seek bar writes back to the controller only when a user drag ends. Closing the view also
 * releases the controller's player.
 */
package com.solsazo.tygsmusic.ui.karaoke

import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.solsazo.tygsmusic.R
import com.solsazo.tygsmusic.logic.bean.db.KaraokeRecordDB
import com.solsazo.tygsmusic.ui.base.BaseDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import app.binding.PlayerControlsBase
import org.litepal.LitePal
import app.player.PlaySource
import app.player.PlayerCallback
import app.player.PlayerState
import app.apicall.PlayerViewModel
import app.karaoke.callbacks.KaraokePlayClickListener

@AndroidEntryPoint
class KaraokePlayFragment : Hilt_KaraokePlayFragment<PlayerControlsBase>() {
    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Scoped to the activity, so the controller and its queue are shared with that activity's
     * other screens and outlive this dialog.
     */
    val viewModel: PlayerViewModel by viewModels({ requireActivity() })
    /**
     * True between onStartTrackingTouch and onStopTrackingTouch; onProgress checks it so incoming
     * progress does not move the thumb under the user's finger.
     */
    var isSeeking = false

    override fun getLayoutId(): Int = R.layout.fragment_karaoke_play

    val playerListener = object : PlayerCallback<Any?> {
        override fun onStateChanged(status: PlayerState) {
            // Only STATE_PAUSE shows the play icon; every other listed state, including idle,
            // ended and error, shows the pause icon.
            when (status) {
                PlayerState.STATE_IDLE -> binding.playButton.setImageResource(R.drawable.icon_play_pause)
                PlayerState.STATE_BUFFERING -> binding.playButton.setImageResource(R.drawable.icon_play_pause)
                PlayerState.STATE_PLAYING -> binding.playButton.setImageResource(R.drawable.icon_play_pause)
                PlayerState.STATE_PAUSE -> binding.playButton.setImageResource(R.drawable.icon_play_play)
                PlayerState.STATE_ENDED -> binding.playButton.setImageResource(R.drawable.icon_play_pause)
                PlayerState.STATE_ERROR -> binding.playButton.setImageResource(R.drawable.icon_play_pause)
                else -> {}
            }
        }

        override fun onProgress(
            duration: Long,
            currentPosition: Long,
            durationFormat: String,
            currentFormat: String
        ) {
            binding.startTimeText.text = currentFormat
            binding.endTimeText.text = durationFormat
            if (!isSeeking) {
                // Max is reset on every tick so it follows the current take, e.g. a duration of
                // 215000 gives max 215000, and position 90000 puts the thumb at about 42%.
                binding.seekBar.max = duration.toInt()
                binding.seekBar.progress = currentPosition.toInt()
            }
        }

        override fun onMetadata(title: String?) {}
        override fun onItemChanged(playSource: PlaySource, playingItem: Any?) {
            val item = playingItem as KaraokeRecordDB?
            binding.nextButton.setImageResource(R.drawable.icon_play_next)
            binding.previousButton.setImageResource(R.drawable.icon_play_last)
            if (viewModel.recordPlayerController.isLast()) {
                binding.nextButton.setImageResource(R.drawable.icon_play_next_not_clickable)
            }
            if (viewModel.recordPlayerController.isFirst()) {
                binding.previousButton.setImageResource(R.drawable.icon_play_last_not_clickable)
            }
        }
    }

    override fun initData() {
        viewModel.recordPlayerController.addCallback(playerListener)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Remembers whether the latest progress change came from touch, so progress set from
            // onProgress never triggers a seek.
            var fromUser = false

            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                this.fromUser = fromUser
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                isSeeking = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                isSeeking = false
                // Progress is in milliseconds, as seekTo takes it.
                if (fromUser) viewModel.recordPlayerController.seekTo(seekBar.progress.toLong())
            }
        })
        binding.playButton.setOnClickListener {
            viewModel.recordPlayerController.togglePlay()
        }
        // Previous and next do nothing at the ends of the takes.
        binding.previousButton.setOnClickListener(KaraokePlayClickListener(this, 1))
        binding.nextButton.setOnClickListener(KaraokePlayClickListener(this, 2))
        binding.cancelText.setOnClickListener {
            dismiss()
        }
        binding.deleteText.setOnClickListener(KaraokePlayClickListener(this, 4))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate so the style is in place before the dialog is built.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CommonBottomSheetDialogStyle)
    }

    override fun onDestroyView() {
        // Removed before the view is torn down so no further callbacks write into binding; the
        // player is released only after super.
        viewModel.recordPlayerController.removeCallback(playerListener)
        super.onDestroyView()
        viewModel.recordPlayerController.getPlayer().release()
    }
}
