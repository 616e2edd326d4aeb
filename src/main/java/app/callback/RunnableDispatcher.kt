/*
 * Wraps a fixed set of UI, player, ad and system actions in one Runnable so each can be posted or
 * scheduled like any other task. The caller picks the action by constructor overload: Kotlin
 * chooses the most specific declared type of the argument, and that fixes kind. run() then
 * branches on kind and acts on target right away, with no state kept between runs.
 */
package app.callback

import android.app.Activity
import android.content.Context
import android.media.MediaCodec
import android.os.HandlerThread
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.solsazo.tygsmusic.ui.custom.BottomChildView
import com.solsazo.tygsmusic.ui.custom.BottomNavigationView
import com.solsazo.tygsmusic.ui.custom.KaraokeWaveView
import com.solsazo.tygsmusic.ui.play.PlayCommentEditDialogFragment
import com.solsazo.tygsmusic.ui.play.PlayDetailFragment
import com.solsazo.tygsmusic.ui.play.PlayDetailLyricsFragment
import com.solsazo.tygsmusic.ui.playlist.PlaylistCreateDialogFragment
import com.solsazo.tygsmusic.ui.playlist.PlaylistDetailByUserCreateFragment
import com.solsazo.tygsmusic.ui.singer.SingerDetailFragment
import com.solsazo.tygsmusic.ui.splash.SplashActivity
import com.mibenia.adcore.AdManager
import ads.AdManager as AdLoader
import com.gyf.immersionbar.ImmersionBar
import placement.AdPlacement
import app.ui.listeners.BottomNavClickListener
import app.binding.EditCommentBinding
import app.binding.EditPlaylistNameBinding
import app.binding.PlayDetailBaseBinding
import app.binding.PlaylistDetailBaseBinding
import app.player.PlayerController
import app.player.YoutubePlayerController

/**
 * One Runnable type serves many targets. The secondary constructor fixes kind, and run casts
 * target back by kind, so each kind must stay paired with its target type. Kinds 1-5, 7, 9-11
 * and 18 ran library internals (Firebase transport/installations, ExoPlayer) not in this build.
 */
class RunnableDispatcher private constructor(
    val kind: Int,
    val target: Any,
) : Runnable {

    override fun run() {
        when (kind) {
            // MediaCodec.start throws IllegalStateException unless the codec is already
            // configured, so this kind needs a configured codec.
            6 -> (target as MediaCodec).start()
            // Stops the thread's looper, and messages still queued on it are dropped.
            8 -> (target as HandlerThread).quit()
            12 -> {
                val activity = target as Activity
                // No ad over the splash screen or over activities of the ad SDKs themselves
                if (activity !is SplashActivity &&
                    !activity.javaClass.name.contains("facebook") &&
                    !activity.javaClass.name.contains("google") &&
                    !activity.javaClass.name.contains("bytedance") &&
                    !activity.javaClass.name.contains("ironsource")
                ) {
                    // An app-open ad loads only for activities that pass the class-name filter
                    // above; the arguments are passed unchanged.
                    AdLoader.getInstance().loadAd(
                        AdPlacement.APP_OPEN, activity, "P10", true, 8000L, 0, 0, 0, null, true
                    )
                }
            }
            13 -> {
                val ctrl = target as PlayerController
                // Position and duration are both read at run time, so the progress reflects the
                // player's state when the task runs.
                ctrl.updateProgress(ctrl.getCurrentPosition(), ctrl.getDuration())
            }
            // The javascript: scheme makes the WebView call the page's playVideo function instead
            // of loading a new page.
            14 -> (target as YoutubePlayerController).playerView.loadUrl("javascript:playVideo()")
            15 -> {
                val bar = target as BottomNavigationView
                for (count in 0 until bar.childCount) {
                    // A null child returns from run() at once, so no click listeners are set and
                    // no tab is selected in that case.
                    val child = bar.getChildAt(count) ?: return
                    if (child is BottomChildView) {
                        bar.tabChildren.add(child)
                    }
                }
                bar.tabChildren.forEachIndexed { index, child ->
                    (child as BottomChildView).setOnClickListener(BottomNavClickListener(bar, index))
                }
                // The selection is applied again after the listeners are set, so the stored
                // selectedTab is shown on the bar.
                bar.selectTab(bar.selectedTab)
            }
            16 -> (target as KaraokeWaveView).invalidate()
            17 -> {
                val dlg = target as PlayCommentEditDialogFragment
                val edit = (dlg.mBinding as EditCommentBinding).input
                val imm = edit.context.getSystemService("input_method") as InputMethodManager
                // The flags value 0 asks for the keyboard with no extra behaviour.
                imm.showSoftInput(edit, 0)
            }
            19 -> {
                val fragment = target as PlayDetailFragment
                // getPlayingSource is called separately for each step, and a null result skips
                // that step only.
                fragment.playViewModel.getPlayingSource()?.addCallback(fragment.playbackListener)
                fragment.playViewModel.getPlayingSource()?.attachView(
                    (fragment.mBinding as PlayDetailBaseBinding).flPlayContainer
                )
            }
            20 -> {
                val fragment = target as PlayDetailLyricsFragment
                fragment.playViewModel.getPlayingSource()?.addCallback(fragment.playbackListener)
            }
            21 -> {
                val dlg = target as PlaylistCreateDialogFragment
                val edit = (dlg.mBinding as EditPlaylistNameBinding).input
                val imm = edit.context.getSystemService("input_method") as InputMethodManager
                imm.showSoftInput(edit, 0)
            }
            22 -> {
                val fragment = target as PlaylistDetailByUserCreateFragment
                val binding = fragment.mBinding as PlaylistDetailBaseBinding
                // Show the "more" view only when the description is ellipsized
                val count = binding.tvIntro.layout?.getEllipsisCount(binding.tvIntro.lineCount - 1) ?: 0
                (fragment.mBinding as PlaylistDetailBaseBinding).tvMoreIntro.visibility =
                    if (count > 0) View.VISIBLE else View.GONE
            }
            23 -> {
                val fragment = target as SingerDetailFragment
                val animator = ImmersionBar.with(fragment)
                // Asks for light status-bar icons with 0.2 as the alpha value. Settings take
                // effect only when init() runs next.
                animator.statusBarDarkFont(false, 0.2f)
                animator.init()
            }
            // A SplashActivity reaches this kind only when its declared type is SplashActivity. If
            // the same object is passed as Activity, it gets kind 12 and the splash check there
            // skips the ad.
            24 -> SplashActivity.navigateToMain(target as SplashActivity)
            else -> {
                val ctx = target as Context
                // Failures to read the advertising id are ignored
                try {
                    // getAdvertisingIdInfo blocks and throws on the main thread. If it fails
                    // there, the catch leaves cachedValue as it was, so this kind must run off the
                    // main thread.
                    AdManager.cachedValue = AdvertisingIdClient.getAdvertisingIdInfo(ctx).id
                } catch (_: Exception) {
                }
                val token = "" + AdManager.cachedValue
            }
        }
    }

    constructor(target: MediaCodec) : this(6, target)
    constructor(target: HandlerThread) : this(8, target)
    constructor(target: Activity) : this(12, target)
    constructor(target: PlayerController) : this(13, target)
    constructor(target: YoutubePlayerController) : this(14, target)
    constructor(target: BottomNavigationView) : this(15, target)
    constructor(target: KaraokeWaveView) : this(16, target)
    constructor(target: PlayCommentEditDialogFragment) : this(17, target)
    constructor(target: PlayDetailFragment) : this(19, target)
    constructor(target: PlayDetailLyricsFragment) : this(20, target)
    constructor(target: PlaylistCreateDialogFragment) : this(21, target)
    constructor(target: PlaylistDetailByUserCreateFragment) : this(22, target)
    constructor(target: SingerDetailFragment) : this(23, target)
    constructor(target: SplashActivity) : this(24, target)
    /**
     * This is the only overload that leads to the else branch, and it applies only when the
     * argument's declared type matches none of the more specific overloads.
     */
    constructor(target: Context) : this(25, target)
}
