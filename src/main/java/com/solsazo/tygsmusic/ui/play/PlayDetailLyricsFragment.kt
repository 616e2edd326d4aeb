package com.solsazo.tygsmusic.ui.play

import app.binding.PlayerLyricsBindingBase
import android.app.Service
import android.os.Bundle
import android.view.View
import androidx.fragment.app.RequestHolder
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.callback.RunnableDispatcher
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.solsazo.tygsmusic.MusicApp
import com.solsazo.tygsmusic.R
import com.solsazo.tygsmusic.logic.bean.LyricsInfo
import com.solsazo.tygsmusic.logic.bean.SongInfo
import com.solsazo.tygsmusic.logic.service.MediaPlayService
import com.solsazo.tygsmusic.logic.vm.PlayViewModel
import com.solsazo.tygsmusic.ui.playlist.PlaylistAddDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import ui.play.handlers.LyricsClickListener
import ui.play.handlers.LyricsThemeObserver
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.player.PlaySource
import app.player.PlayerCallback
import app.player.PlayerState
import app.util.PrefDelegate
import service.ServiceListeners
import app.session.UserSessionManager

/**
 * Lyrics tab inside the player detail page.
 * Fetches lyrics when the current track changes and applies the saved background.
 */
@AndroidEntryPoint
class PlayDetailLyricsFragment :
    Hilt_PlayDetailLyricsFragment<PlayerLyricsBindingBase>() {

    /**
     * Stays null until the first non-null item arrives.
     */
    @JvmField var currentSong: SongInfo? = null // Song whose lyrics are shown.

    @Inject
    lateinit var userManager: UserSessionManager

    /**
     * Scoped to the parent fragment, so loadingState, sheetView and bottomSheetBehavior are the
     * same objects the detail page uses. requireParentFragment throws when this fragment is not
     * nested.
     */
    val playViewModel: PlayViewModel by viewModels(ownerProducer = { requireParentFragment() })

    @JvmField var playlistAddDialog: PlaylistAddDialogFragment? = null

    @JvmField var lyricsBgDialog: PlayLyricsBgDialogFragment? = null // 选择界面

    private val bgName by PrefDelegate("song_lyrics_res_bg_name", "") //存储
    private var lyricsRequest: RequestHolder<LyricsInfo>? = null // Pending lyrics request, cancelled when a new one starts.

    private val serviceListener: (Service) -> Unit = { service ->
        if (service is MediaPlayService) {
            requireActivity().runOnUiThread(RunnableDispatcher(this))
        }
    }

    val playbackListener = object : PlayerCallback<Any?> {
        override fun onProgress(
            position: Long,
            length: Long,
            durationFormat: String,
            currentFormat: String
        ) {
        }

        override fun onStateChanged(status: PlayerState) {
        }

        // Clears the lyrics of the previous song and loads those of the new one.
        override fun onItemChanged(playSource: PlaySource, item: Any?) {
            // A null item is ignored and the previous song's lyrics stay on screen.
            item?.let {
                currentSong = it as SongInfo
                // Cleared before loading so the old song's text is not shown while the request
                // runs.
                mBinding.tvTitle.text = ""
                mBinding.tvArtistName.text = ""
                mBinding.tvLyrics.text = ""
                loadLyrics()
                updateFavoriteIcon()
            }

        }

        override fun onMetadata(metadata: String?) {
        }
    }

    // Waits for the playback service if it is not running yet and observes the view model.
    override fun initData() {
        var service = MusicApp.mediaPlayService

        // Unlike the detail page, the listener is only registered while the service is missing.
        // When it already exists, the dispatcher runs once directly.
        if (service == null) {
            ServiceListeners.add(serviceListener)
        } else {
            serviceListener(service)
        }

        playViewModel.loadingState.observe(this, LyricsThemeObserver(this, 0))
        playViewModel.favoriteChanged.observe(this, LyricsThemeObserver(this, 1))
        playViewModel.eventSignal.observe(this, LyricsThemeObserver(this, 2))
    }


    // Wires the click handlers of the lyrics page.
    override fun initView(view: View, state: Bundle?) {
        mBinding.llChangeBg.setOnClickListener(LyricsClickListener(this, 0))
        mBinding.llSave.setOnClickListener(LyricsClickListener(this, 1))
        mBinding.llAddPlaylist.setOnClickListener(LyricsClickListener(this, 2))
        mBinding.llKaraoke.setOnClickListener(LyricsClickListener(this, 3))
        mBinding.multipleView.setOnRetryClickListener(LyricsClickListener(this, 4))
    }

    // Applies a saved background identifier to the player UI.
    fun applyBgByName(bgName: String?) {
        // getIdentifier returns 0 when no drawable has that name. setImageResource(0) then clears
        // the background.
        val resId = resources.getIdentifier(bgName, "drawable", requireContext().packageName)
        if (resId != 0) {
            mBinding.ivBg.setImageResource(resId)
        } else {
            mBinding.ivBg.setImageResource(0)
        }

        // This flag drives the light or dark styling of the tabs and icons on the detail page.
        if (resId != 0) {
            playViewModel.loadingState.postValue(true)
        } else {
            playViewModel.loadingState.postValue(false)
        }
    }

    // Updates the favorite icon based on the current selection.
    fun updateFavoriteIcon() {
        if (playViewModel.loadingState.value == true) {
            mBinding.ivSave.setImageResource(R.drawable.icon_lyrics_like_white)
            var isFavorite = false
            // A null song counts as not favorited. Only the value 1 counts as favorited.
            currentSong?.let {

                isFavorite = it.isFavorite == 1

            }

            // The favorited icon is the same in both themes; only the unfavorited icon changes.
            if (isFavorite) {
                mBinding.ivSave.setImageResource(R.drawable.icon_play_favorited)
            }

        } else {// 喜欢
            mBinding.ivSave.setImageResource(R.drawable.icon_play_favorite)
            var isFavorite = false
            currentSong?.let {

                isFavorite = it.isFavorite == 1

            }

            if (isFavorite) {
                mBinding.ivSave.setImageResource(R.drawable.icon_play_favorited)
            }
        }
    }

    // Cancels the previous request and fetches the lyrics of the current song.
    fun loadLyrics() {
        mBinding.multipleView.showLoading()
        (lyricsRequest?.job as Job?)?.cancel()
        val model = netViewModel
        val videoId = currentSong?.videoId
        val request = RequestHolder<LyricsInfo>(11)
        request.job = model.viewModelScope.launch {
            // Requests the lyrics and hands the result to the callbacks set below.
            model.requestLyrics(request, videoId)
        }
        lyricsRequest = request
        request.onSuccess = { data: LyricsInfo ->
            if (data.lyric.isNullOrEmpty()) {
                mBinding.multipleView.showEmpty()
            } else {
                mBinding.multipleView.showContent()
                mBinding.tvTitle.text = currentSong?.title
                mBinding.tvArtistName.text = currentSong?.singerName
                mBinding.tvLyrics.text = data.lyric
            }

        }
        // The error code and message are not shown; only the view state changes.
        request.onError = { _: Int?, msg: String ->
            mBinding.multipleView.showError()
        }
    }

    // Applies the saved background and hands the placeholder view over when the sheet is expanded.
    override fun onResume() {
        super.onResume()
        applyBgByName(bgName)
        //至少应该是展开状态
        val bottomSheetBehavior = playViewModel.bottomSheetBehavior
        // sheetView is only handed over while the sheet is fully expanded. `.value` sets it
        // synchronously, unlike the postValue calls elsewhere.
        if (bottomSheetBehavior != null && bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            playViewModel.sheetView.value = mBinding.viewYtbPlaceholder
        }
    }

    // Layout inflated for this screen.
    override fun getLayoutId(): Int {
        return R.layout.fragment_play_detail_lyrics
    }

    companion object {
    }
}
