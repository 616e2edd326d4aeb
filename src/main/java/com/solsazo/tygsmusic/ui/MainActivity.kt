/*
 * MainActivity hosts four pages in a ViewPager switched by a bottom tab bar, a bottom-sheet play
 * detail panel, and a YouTube player view that moves between the detail panel and a separate
 * container. initView builds the pages and starts with the detail sheet hidden. initData wires the
 * LiveData observers, a playback callback, the app config request, the messaging token and the
 * launch deep link. The first non-null song from the MUSIC_TYB source reveals the sheet.
 * Orientation and picture-in-picture changes move the shared PlayerManager view, and
 * sharedViewModel.isFirstLoad records whether the player bar is currently shown.
 */
package com.solsazo.tygsmusic.ui

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.viewModelScope
import com.gyf.immersionbar.ImmersionBar
import app.binding.MainBaseBinding
import app.binding.PlayDetailBaseBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.solsazo.tygsmusic.MusicApp
import com.solsazo.tygsmusic.R
import com.solsazo.tygsmusic.logic.bean.SongInfo
import com.solsazo.tygsmusic.ui.custom.BottomNavigationView
import com.solsazo.tygsmusic.ui.home.HomeFragment
import com.solsazo.tygsmusic.ui.play.PlayDetailFragment
import com.solsazo.tygsmusic.ui.playlist.PlaylistDetailFragment
import com.solsazo.tygsmusic.ui.playlist.PlaylistFragment
import com.solsazo.tygsmusic.ui.search.SearchByYtbFragment
import com.solsazo.tygsmusic.ui.user.UserFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import ui.main.AppConfigHandler
import mainscreen.NavigationListener
import mainscreen.ObserverHandler
import ui.main.AnimatorUpdateListener
import androidx.fragment.app.RequestHolder
import ui.main.SongPlayHandler
import androidx.navigation.Navigation
import app.player.PlaySource
import app.player.PlayerCallback
import app.player.PlayerState
import app.util.PrefDelegate
import app.dispatch.TaskDispatcher
import util.CollectionUtils
import app.apicall.LiveDataViewModel
import app.player.PlayerManager

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    /**
     * Shared with other screens; hidePlayerBar and showPlayerBar read and flip its isFirstLoad
     * flag, where true means the bar is shown.
     */
    val sharedViewModel: LiveDataViewModel by viewModels()
    private var alertPermissionTime by PrefDelegate("alert_permission_time", 0L)
    /**
     * Pages for the ViewPager, filled by initView. The adapter reads them by index, so their order
     * must match the bottom navigation tab positions.
     */
    private val fragments = mutableListOf<Fragment>()
    /**
     * Updated only by onConfigurationChanged while not in picture-in-picture; onBackPressed and
     * onPause read it to force portrait.
     */
    private var inLandscape = false
    /**
     * Kept as fields so onStart can remove these exact instances before adding them again.
     */
    private val navListener0 = NavigationListener(this, 0)
    private val navListener1 = NavigationListener(this, 1)

    override fun getLayoutId(): Int = R.layout.activity_main
    fun isSwipeEnabled(): Boolean = true

    /** Conteneur du lecteur YouTube de détail */
    val youtubeContainer: ViewGroup?
        get() = (supportFragmentManager.findFragmentById(R.id.play_detail_fragment)
                as PlayDetailFragment?)?.let { (it.binding as PlayDetailBaseBinding).flPlayContainer }

    /**
     * Looked up from the detail container on every access rather than cached;
     * BottomSheetBehavior.from throws if that view carries no bottom sheet behavior.
     */
    val bottomSheetBehavior: BottomSheetBehavior<FragmentContainerView>
        get() = BottomSheetBehavior.from((binding as MainBaseBinding).playDetailFragment)

    /** Callback de lecture */
    private val playbackListener: PlayerCallback<Any?> = object : PlayerCallback<Any?> {
        // Reveals the sheet only while it is still GONE and a song is present, so later track
        // changes leave its visibility alone. Data that is not a SongInfo fails the cast.
        override fun onItemChanged(playSource: PlaySource, data: Any?) {
            val songInfo = data as SongInfo?
            if (playSource == PlaySource.MUSIC_TYB) {
                val b = binding as MainBaseBinding
                if (b.playDetailFragment.visibility == View.GONE && songInfo != null) {
                    showPlayDetailLayout()
                }
            }
        }
        // State, progress and metadata updates are ignored here.
        override fun onStateChanged(status: PlayerState) {}
        override fun onProgress(cur: Long, total: Long, durationFormat: String, currentFormat: String) {}
        override fun onMetadata(metadata: String?) {}
    }

    /**
     * Called for the launch intent from initData and for later intents from onNewIntent.
     * Paths other than /musicplay are ignored.
     */
    fun handleDeepLink(intent: Intent?) {
        // An intent without a data URI, or with a path other than /musicplay, does nothing.
        intent?.data?.let { uri ->
            when (uri.path) {
                "/musicplay" -> {
                    val songId = uri.getQueryParameter("songId")
                    val songType = uri.getQueryParameter("songType")
                    val playlistId = uri.getQueryParameter("playlistId")

                    // A song link wins. The playlist id is tried only when songId or songType is
                    // missing or empty.
                    if (!songId.isNullOrEmpty() && !songType.isNullOrEmpty()) {
                        val model = netViewModel
                        // The launched job is stored on the request, and SongPlayHandler receives
                        // the loaded SongInfo through the request's callbacks.
                        val request = RequestHolder<SongInfo>(11)
                        request.job = model.viewModelScope.launch {
                            model.loadSongDetail(request, songId, songType)
                        }
                        request.handleWithCallbacks(SongPlayHandler(this))
                    } else if (!playlistId.isNullOrEmpty()) {
                        try {
                            // toInt throws on a non-numeric id such as "abc". The exception is
                            // swallowed, so no screen opens.
                            PlaylistDetailFragment.navigateToDetail(this, playlistId.toInt())
                        } catch (e: Exception) {
                            // silent
                        }
                    }

                    // Logged for every /musicplay link, even when neither branch ran; missing ids
                    // are stored as null values.
                    FirebaseAnalytics.getInstance(this).logEvent("scheme_open_play", Bundle().apply {
                        putString("songId", songId)
                        putString("playlistId", playlistId)
                    })
                }
            }
        }
    }

    fun hidePlayerBar() {
        // Runs only while the bar is shown. Example: with isFirstLoad true, the height animates
        // from 52dp to 0 over 400 ms, and a second call returns at once.
        if (!sharedViewModel.isFirstLoad) return
        sharedViewModel.isFirstLoad = false
        ValueAnimator.ofInt(CollectionUtils.dpToPx(52), 0).apply {
            addUpdateListener(AnimatorUpdateListener(this@MainActivity, 0))
            duration = 400L
            start()
        }
    }

    fun showPlayerBar() {
        // Mirror of hidePlayerBar: it animates from 0 to 52dp only when the bar is hidden, and the
        // listener mode 1 selects the showing behaviour.
        if (sharedViewModel.isFirstLoad) return
        sharedViewModel.isFirstLoad = true
        ValueAnimator.ofInt(0, CollectionUtils.dpToPx(52)).apply {
            addUpdateListener(AnimatorUpdateListener(this@MainActivity, 1))
            duration = 400L
            start()
        }
    }

    /**
     * The 64dp bottom padding keeps page content clear of the visible detail sheet. initView
     * resets it to 0 while the sheet is GONE.
     */
    fun showPlayDetailLayout() {
        (binding as MainBaseBinding).playDetailFragment.visibility = View.VISIBLE
        (binding as MainBaseBinding).viewPager.setPadding(
            0,
            0,
            0,
            CollectionUtils.dpToPx(64)
        )

        (binding as MainBaseBinding).mainFragment.setPadding(0,0,0, CollectionUtils.dpToPx(64))
    }

    @SuppressLint("RestrictedApi")
    override fun onBackPressed() {
        // In landscape, back only returns to portrait. Otherwise an expanded, dragging, settling
        // or half-expanded sheet collapses first, and only a hidden or collapsed sheet lets back
        // go to the dispatcher.
        if (inLandscape) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            val bsb = bottomSheetBehavior
            val sta = bsb.state
            if (sta != BottomSheetBehavior.STATE_HIDDEN && sta != BottomSheetBehavior.STATE_COLLAPSED) {
                bsb.state = BottomSheetBehavior.STATE_COLLAPSED
            } else {
                onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val pm = PlayerManager
        // While in picture-in-picture, configuration changes neither update inLandscape nor move
        // the player, because onPictureInPictureModeChanged owns the view then.
        if (!pm.isInPip) {
            inLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
            // The player is given the landscape flag together with both possible hosts, the detail
            // container and the activity-level ytbContainer.
            pm.attachTo(
                inLandscape,
                youtubeContainer,
                (binding as MainBaseBinding).ytbContainer
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The when always takes the MUSIC_TYB branch. Removal must target the same player that
        // initData registered on, so the listener does not outlive the activity.
        when (PlaySource.MUSIC_TYB) {
            PlaySource.MUSIC_TYB -> MusicApp.mediaPlayService?.player
            else -> null
            }?.removeCallback(playbackListener)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleDeepLink(intent)
    }

    override fun onPause() {
        super.onPause()
        if (inLandscape) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    override fun onPictureInPictureModeChanged(
        isInPipMode: Boolean,
        newConfig: Configuration
    ) {
        val pm = PlayerManager
        val container = youtubeContainer
        val bindingYtbContainer = (binding as MainBaseBinding).ytbContainer
        // Entering picture-in-picture shows ytbContainer and places the player view in it, filling
        // it; leaving hides that container and puts the view back in the detail container.
        if (isInPipMode) {
            pm.isInPip = true
            bindingYtbContainer?.visibility = View.VISIBLE
            val view = pm.youtubeView
            bindingYtbContainer?.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        } else {
            pm.isInPip = false
            bindingYtbContainer?.visibility = View.GONE
            val view = pm.youtubeView
            container?.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onResume() {
        super.onResume()
        // Dark status bar text is applied again on every resume, so it holds after returning from
        // other screens.
        val bar = ImmersionBar.with(this)
        bar.statusBarDarkFont(true, 0.2F)
        bar.init()
    }

    override fun onStart() {
        super.onStart()
        // Removing before adding keeps exactly one registration of each listener, however many
        // times onStart runs.
        Navigation.findNavController(this, R.id.nav_main_fragment).removeOnDestinationChangedListener(navListener0)
        Navigation.findNavController(this, R.id.nav_main_fragment).removeOnDestinationChangedListener(navListener1)
        Navigation.findNavController(this, R.id.nav_main_fragment).addOnDestinationChangedListener(navListener0)
        Navigation.findNavController(this, R.id.nav_main_fragment).addOnDestinationChangedListener(navListener1)
    }

    override fun initData() {
        // Handler indices 0 to 3 correspond to the data, error, loading and update streams in that
        // order.
        sharedViewModel.dataLiveData.observe(this, ObserverHandler(this, 0))

        sharedViewModel.errorLiveData.observe(this, ObserverHandler(this, 1))

        sharedViewModel.loadingState.observe(this, ObserverHandler(this, 2))

        sharedViewModel.updateLiveData.observe(this, ObserverHandler(this, 3))

        when (PlaySource.MUSIC_TYB) {

            // Nothing is registered when the media service is not yet available; onDestroy removes
            // the callback from the same player.
            PlaySource.MUSIC_TYB -> MusicApp.mediaPlayService?.player
            else -> null
        }?.addCallback(playbackListener)

        // The config result goes to AppConfigHandler, and a failure has no handler.
        val request = netViewModel.getAppConfig()
        request.onSuccess = AppConfigHandler(this)
        request.onError = null

        // The Firebase messaging token result is delivered to TaskDispatcher when the task
        // completes, whether it succeeds or fails.
        FirebaseMessaging.getInstance().token.addOnCompleteListener(TaskDispatcher(this))

        // The launch deep link is handled last, after the observers and the playback callback are
        // in place.
        handleDeepLink(intent)
    }

    override fun initView() {
        val b = binding as MainBaseBinding

        // Clearing first keeps the page list at four entries if initView runs again.
        fragments.clear()
        fragments.addAll(
            listOf(
                HomeFragment(),
                PlaylistFragment(),
                SearchByYtbFragment(),
                UserFragment()
            )
        )

        // behavior 1: only the current fragment is resumed
        b.viewPager.adapter = object : FragmentPagerAdapter(
            supportFragmentManager,
            1
        ) {
            // Returns the stored instances instead of new ones, so each page keeps its state.
            override fun getItem(i: Int): Fragment = fragments[i]
            override fun getCount(): Int = fragments.size
        }
        // A limit equal to the page count keeps all four pages alive, so switching tabs never
        // recreates one.
        b.viewPager.offscreenPageLimit = fragments.size

        b.bottomNavigation.setOnTabSelectorListener(object : BottomNavigationView.OnTabSelectListener {
            override fun onTabSelected(position: Int) {
                // Passing false jumps straight to the page without a scroll animation.
                b.viewPager.setCurrentItem(position, false)
            }
        })

        // The sheet starts hidden with no padding; showPlayDetailLayout adds the 64dp once a song
        // appears.
        b.playDetailFragment.visibility = View.GONE
        b.viewPager.setPadding(0, 0, 0, 0)
        b.mainFragment.setPadding(0, 0, 0, 0)
    }
}
