package com.solsazo.tygsmusic.ui.play

import app.binding.PlayDetailBaseBinding
import android.app.Service
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager
import app.callback.RunnableDispatcher
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.solsazo.tygsmusic.MusicApp
import com.solsazo.tygsmusic.R
import com.solsazo.tygsmusic.logic.bean.SongInfo
import com.solsazo.tygsmusic.logic.service.MediaPlayService
import com.solsazo.tygsmusic.logic.vm.PlayViewModel
import dagger.hilt.android.AndroidEntryPoint
import ui.play.handlers.BottomSheetClickListener
import ui.play.handlers.PlayDetailClickListener
import ui.play.handlers.PlayDetailObserver
import ui.play.handlers.ToastMessageObserver
import ui.play.handlers.VolumeController
import app.player.PlaySource
import app.player.PlayerCallback
import app.player.PlayerState
import service.ServiceListeners
import com.gyf.immersionbar.ImmersionBar
import app.apicall.LiveDataViewModel

/**
 * Player detail page shown in the bottom sheet player.
 * Hosts the song and lyrics tabs in a ViewPager and wires the playback UI state.
 */
@AndroidEntryPoint
class PlayDetailFragment : Hilt_PlayDetailFragment<PlayDetailBaseBinding>() {

    /**
     * The song tab is page 0, so this value must match the order in which pages are added to
     * fragmentList.
     */
    companion object {
        const val INITIAL_TAB_POSITION = 0 // Default tab for the player detail page.
    }

    @JvmField var menuDialog: PlayDetailMenuDialogFragment? = null // Holds the options menu dialog.
    private val sharedViewModel: LiveDataViewModel by viewModels(ownerProducer = { requireActivity() }) // Shared data across fragments of the activity.
    val playViewModel: PlayViewModel by viewModels() // Playback UI state and actions for this screen.
    @JvmField var currentTabView: TextView? = null // Keeps track of the active tab label.

    private val serviceListener: (Service) -> Unit = { service ->
        if (service is MediaPlayService) {
            // Other Service types are ignored. runOnUiThread runs the dispatcher at once when
            // already on the main thread and posts it otherwise.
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

        // As the song tab's button: paused shows the play icon, every other state the pause icon.
        override fun onStateChanged(status: PlayerState) {
            when (status) {
                PlayerState.STATE_PAUSE -> mBinding.includeBottomBar.ivPlay.setImageResource(R.drawable.icon_player_play)
                else -> mBinding.includeBottomBar.ivPlay.setImageResource(R.drawable.icon_player_pause)
            }
        }

        // Shows the title and singer of the new item; the singer line is hidden when empty.
        override fun onItemChanged(playSource: PlaySource, item: Any?) {
            // A null item clears title and singer and hides the singer line. An item that is not a
            // SongInfo throws ClassCastException.
            val songInfo = item as SongInfo?
            mBinding.includeBottomBar.tvTitle.text = songInfo?.title
            mBinding.includeBottomBar.tvSinger.text = songInfo?.singerName
            if (songInfo?.singerName.isNullOrEmpty()) {
                mBinding.includeBottomBar.tvSinger.visibility = View.GONE
            } else {
                mBinding.includeBottomBar.tvSinger.visibility = View.VISIBLE
            }
        }

        override fun onMetadata(metadata: String?) {
        }
    }

    // Registers for the playback service and observes the view model.
    override fun initData() {
        ServiceListeners.add(serviceListener)
        // Registering first and then calling directly covers both cases: a service that is already
        // running and one that starts later.
        MusicApp.mediaPlayService?.let { serviceListener(it) }
        playViewModel.sheetView.observe(this, PlayDetailObserver(this, 0))
        playViewModel.loadingState.observe(this, PlayDetailObserver(this, 1))
        playViewModel.toastMessage.observe(this, ToastMessageObserver.INSTANCE)
    }

    // Sets up the bottom sheet behavior, the click handlers and the tab pager.
    override fun initView(view: View, state: Bundle?) {
        ImmersionBar.setTitleBar(this, mBinding.includeTitle.tabBar)
        mBinding.includeTitle.menuButton.setOnClickListener(PlayDetailClickListener(this, 0))

        // The parent of this fragment's root must carry a BottomSheetBehavior.
        // BottomSheetBehavior.from throws IllegalArgumentException otherwise.
        val sheetView = requireView().parent as View // Root view used by the bottom sheet behavior.
        val bottomSheetBehavior = BottomSheetBehavior.from(sheetView)
        // Stored in the shared view model so the lyrics page can read the sheet state.
        playViewModel.bottomSheetBehavior = bottomSheetBehavior
        val volumeController = VolumeController(mBinding, sharedViewModel, playViewModel)
        bottomSheetBehavior.addBottomSheetCallback(volumeController)
        mBinding.includeBottomBar.ivExpand.setOnClickListener(BottomSheetClickListener(bottomSheetBehavior, 0))
        mBinding.includeTitle.backButton.setOnClickListener(BottomSheetClickListener(bottomSheetBehavior, 1))
        mBinding.includeBottomBar.ivPlay.setOnClickListener(PlayDetailClickListener(this, 1))

        val fragmentList = ArrayList<Fragment>()
        fragmentList.add(PlayDetailSongFragment())
        fragmentList.add(PlayDetailLyricsFragment())

        mBinding.vpLayout.adapter = PagerAdapter(fragmentList, childFragmentManager)
        // With two pages, a limit of 2 keeps both fragments alive, so the lyrics page keeps
        // receiving playback callbacks while the song tab is shown.
        mBinding.vpLayout.offscreenPageLimit = fragmentList.size
        mBinding.includeTitle.songTab.setOnClickListener(PlayDetailClickListener(this, 2))
        mBinding.includeTitle.lyricsTab.setOnClickListener(PlayDetailClickListener(this, 3))
        mBinding.vpLayout.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        updateTabSelection(mBinding.includeTitle.songTab)
                        // postValue delivers on a later main-thread pass, so the
                        // updateTabSelection call above still reads the previous loadingState.
                        playViewModel.loadingState.postValue(false)
                    }

                    1 -> {
                        updateTabSelection(mBinding.includeTitle.lyricsTab)
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }
        })

        // Styling is applied directly below because starting on page 0 is not guaranteed to report
        // a page selection.
        mBinding.vpLayout.setCurrentItem(INITIAL_TAB_POSITION, false)
        updateTabSelection(mBinding.includeTitle.songTab)
    }

    // Refreshes tab styling based on the selected page.
    fun updateTabSelection(selected: TextView) {
        currentTabView = selected
        // loadingState is true when a lyrics background image is applied, which selects the
        // light-on-image styling. Null counts as false.
        val isToggleOn = playViewModel.loadingState.value == true
        if (isToggleOn) {
            // Alpha 0x99 is 153/255, about 60% opacity. The bar's 0x1F is about 12%.
            mBinding.includeTitle.songTab.setTextColor(Color.parseColor("#99FFFFFF"))
            mBinding.includeTitle.lyricsTab.setTextColor(Color.parseColor("#99FFFFFF"))
            mBinding.includeTitle.backButton.setImageResource(R.drawable.icon_navbar_play_fold_white)
            mBinding.includeTitle.menuButton.setImageResource(R.drawable.icon_play_more_white)
            mBinding.includeTitle.tabLine.setBackgroundColor(
                Color.parseColor("#1FFFFFFF")
            )
        } else {
            mBinding.includeTitle.songTab.setTextColor(Color.parseColor("#99000000"))
            mBinding.includeTitle.lyricsTab.setTextColor(Color.parseColor("#99000000"))
            mBinding.includeTitle.backButton.setImageResource(R.drawable.icon_navbar_play_fold)
            mBinding.includeTitle.menuButton.setImageResource(R.drawable.icon_more)
            mBinding.includeTitle.tabLine.setBackgroundColor(Color.parseColor("#DE000000"))
        }
        // Both tabs are reset first, so only `selected` ends up bold. This relies on `selected`
        // being one of the two tab views.
        mBinding.includeTitle.songTab.paint.isFakeBoldText = false
        mBinding.includeTitle.lyricsTab.paint.isFakeBoldText = false
        if (playViewModel.loadingState.value == true) selected.setTextColor(Color.parseColor("#FFFFFFFF")) else selected.setTextColor(
            Color.parseColor("#DE000000")
        )
        selected.paint.isFakeBoldText = true
    }

    // Unregisters the service listener.
    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the add in initData so ServiceListeners no longer holds this fragment.
        ServiceListeners.remove(serviceListener)
    }

    // Detaches the playback callback from the current player.
    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches from whatever source the view model holds now; null means there is nothing to
        // detach.
        val playlistPlayer = playViewModel.getPlayingSource()
        if (playlistPlayer != null) {
            playlistPlayer.removeCallback(playbackListener)
        }
    }

    // Layout inflated for this screen.
    override fun getLayoutId(): Int {
        return R.layout.fragment_play_detail
    }

    /**
     * Adapter that hosts the tabbed player pages.
     */
    class PagerAdapter(private val list: List<Fragment>, fm: FragmentManager) :
        FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        // Returns the number of pages.
        override fun getCount(): Int {
            return list.size
        }

        // Returns the fragment for a given pager position.
        override fun getItem(position: Int): Fragment {
            // The same fragment instances are returned on every call. A position outside 0 until
            // list.size throws IndexOutOfBoundsException.
            return list[position]
        }
    }
}
