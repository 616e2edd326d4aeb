package app.callback

import android.app.Activity
import android.content.Context
import android.media.MediaCodec
import android.os.HandlerThread
import android.view.View
import android.view.inputmethod.InputMethodManager
import playback.PlaybackController
import timer.TimerHolder
import com.google.android.exoplayer2.source.hls.d_2
import com.google.android.exoplayer2.source.hls.f_2
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.firebase.installations.a_2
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
import ads.AdLoader
import adtrigger.ActivityAdTrigger
import adtrigger.AdLoadCallback
import app.ui.listeners.BottomNavClickListener
import app.dispatch.TaskDispatcher
import app.binding.EditCommentBinding
import app.binding.EditPlaylistNameBinding
import app.binding.PlayDetailBaseBinding
import app.binding.PlaylistDetailBaseBinding
import app.transport.upload.UploadContext
import app.player.PlayerController
import app.player.YoutubePlayerController
import requests.RequestQueue
import requests.TaskListener
import effects.ViewFader
import ui.play.handlers.VolumeController

/**
 * One Runnable type serves many targets. The secondary constructor fixes kind, and run casts
 * target back by kind, so each kind must stay paired with its target type.
 */
class RunnableDispatcher private constructor(
    val kind: Int,
    val target: Any,
) : Runnable {

    /**
     * A kind that does not match its target type throws ClassCastException at the cast.
     */
    override fun run() {
        when (kind) {
            1 -> {
                val self = target as UploadContext
                self.client.submit(TaskDispatcher(self))
            }
            2 -> (target as PlaybackController).stop()
            3 -> {
                val self = target as TimerHolder
                self.timer.cancel()
            }
            4 -> {
                val self = target as RequestQueue.Entry
                // Deliver the result only once
                if (!self.done) {
                    self.callback?.deliver(self.result)
                    // The entry leaves pending and is marked done even when callback is null.
                    self.queue.pending.remove(self)
                    self.done = true
                }
            }
            5 -> (target as TaskListener).onComplete(null)
            6 -> (target as MediaCodec).start()
            7 -> (target as d_2).s()
            8 -> (target as HandlerThread).quit()
            9 -> (target as SsMediaSource).z()
            10 -> {
                val self = target as SphericalGLSurfaceView
                val surface = self.surface
                // Listeners get the old surface before it is released.
                if (surface != null) {
                    for (renderer in self.videoSurfaceListeners) {
                        renderer.n(surface)
                    }
                }
                self.surfaceTexture?.release()
                surface?.release()
                // With both fields nulled, a later run notifies no one and releases nothing.
                self.surfaceTexture = null
                self.surface = null
            }
            11 -> (target as a_2).b(false)
            12 -> {
                val activity = target as Activity
                // No ad over the splash screen or over activities of the ad SDKs themselves
                if (activity !is SplashActivity &&
                    !activity.javaClass.name.contains("facebook") &&
                    !activity.javaClass.name.contains("google") &&
                    !activity.javaClass.name.contains("bytedance") &&
                    !activity.javaClass.name.contains("ironsource")
                ) {
                    AdLoader.getInstance().loadAd(
                        ActivityAdTrigger.adSource, activity, "P10", true, 8000L, 0, 0, 0, null, true, AdLoadCallback
                    )
                }
            }
            13 -> {
                val ctrl = target as PlayerController
                // Position and duration are read when the task runs, not when it is posted.
                ctrl.updateProgress(ctrl.getCurrentPosition(), ctrl.getDuration())
            }
            14 -> (target as YoutubePlayerController).playerView.loadUrl("javascript:playVideo()")
            15 -> {
                val bar = target as BottomNavigationView
                for (count in 0 until bar.childCount) {
                    // A null child ends the whole run, so no click listeners are set and selectTab
                    // is not called.
                    val child = bar.getChildAt(count) ?: return
                    if (child is BottomChildView) {
                        bar.tabChildren.add(child)
                    }
                }
                // The index is the position among BottomChildView children only. With children
                // [tab, divider, tab], the second tab gets index 1, not 2.
                bar.tabChildren.forEachIndexed { index, child ->
                    (child as BottomChildView).setOnClickListener(BottomNavClickListener(bar, index))
                }
                // Reapplies the current selection once the tabs and their listeners are in place.
                bar.selectTab(bar.selectedTab)
            }
            16 -> (target as KaraokeWaveView).invalidate()
            17 -> {
                val dlg = target as PlayCommentEditDialogFragment
                val edit = (dlg.mBinding as EditCommentBinding).etComment
                // "input_method" is the value of Context.INPUT_METHOD_SERVICE.
                val imm = edit.context.getSystemService("input_method") as InputMethodManager
                imm.showSoftInput(edit, 0)
            }
            18 -> (target as VolumeController).setVolume(0.0f)
            19 -> {
                val fragment = target as PlayDetailFragment
                // If playlistPlayer is null, both calls are skipped without error.
                fragment.playViewModel.playlistPlayer?.addCallback(fragment.playbackListener)
                fragment.playViewModel.playlistPlayer?.attachView(
                    (fragment.mBinding as PlayDetailBaseBinding).flYtbContainer
                )
            }
            20 -> {
                val fragment = target as PlayDetailLyricsFragment
                fragment.playViewModel.playlistPlayer?.addCallback(fragment.playbackListener)
            }
            21 -> {
                val dlg = target as PlaylistCreateDialogFragment
                val edit = (dlg.mBinding as EditPlaylistNameBinding).etPlaylistName
                val imm = edit.context.getSystemService("input_method") as InputMethodManager
                imm.showSoftInput(edit, 0)
            }
            22 -> {
                val fragment = target as PlaylistDetailByUserCreateFragment
                val binding = fragment.mBinding as PlaylistDetailBaseBinding
                // Show the "more" view only when the description is ellipsized
                val count = binding.tvDesc.layout?.getEllipsisCount(binding.tvDesc.lineCount - 1) ?: 0
                (fragment.mBinding as PlaylistDetailBaseBinding).tvMore.visibility =
                    if (count > 0) View.VISIBLE else View.GONE
            }
            23 -> {
                val fragment = target as SingerDetailFragment
                val animator = ViewFader.attach(fragment)
                animator.fade(false, 0.2f)
                animator.start()
            }
            24 -> SplashActivity.navigateToMain(target as SplashActivity)
            else -> {
                val ctx = target as Context
                // Failures to read the advertising id are ignored
                try {
                    // getAdvertisingIdInfo blocks and must not run on the main thread. On any
                    // exception cachedValue keeps its previous value.
                    AdManager.cachedValue = AdvertisingIdClient.getAdvertisingIdInfo(ctx).id
                } catch (_: Exception) {
                }
                // A null cachedValue turns into the text "null" here.
                val token = "" + AdManager.cachedValue
            }
        }
    }

    /**
     * Kotlin picks the most specific overload, so a SplashActivity gets kind 24, other Activities
     * 12, and any other Context falls to the else branch as 25.
     */
    constructor(target: UploadContext) : this(1, target)
    constructor(target: PlaybackController) : this(2, target)
    constructor(target: TimerHolder) : this(3, target)
    constructor(target: RequestQueue.Entry) : this(4, target)
    constructor(target: TaskListener) : this(5, target)
    constructor(target: MediaCodec) : this(6, target)
    constructor(target: f_2.b_2) : this(7, target)
    constructor(target: HandlerThread) : this(8, target)
    constructor(target: SsMediaSource) : this(9, target)
    constructor(target: SphericalGLSurfaceView) : this(10, target)
    constructor(target: a_2) : this(11, target)
    constructor(target: Activity) : this(12, target)
    constructor(target: PlayerController) : this(13, target)
    constructor(target: YoutubePlayerController) : this(14, target)
    constructor(target: BottomNavigationView) : this(15, target)
    constructor(target: KaraokeWaveView) : this(16, target)
    constructor(target: PlayCommentEditDialogFragment) : this(17, target)
    constructor(target: VolumeController) : this(18, target)
    constructor(target: PlayDetailFragment) : this(19, target)
    constructor(target: PlayDetailLyricsFragment) : this(20, target)
    constructor(target: PlaylistCreateDialogFragment) : this(21, target)
    constructor(target: PlaylistDetailByUserCreateFragment) : this(22, target)
    constructor(target: SingerDetailFragment) : this(23, target)
    constructor(target: SplashActivity) : this(24, target)
    constructor(target: Context) : this(25, target)
}
