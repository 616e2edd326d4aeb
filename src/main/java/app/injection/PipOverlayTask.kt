/*
 * Moves the YTB player view between a floating overlay and the in-app container. Both paths act
 * only while PlayerManager.currentType is MUSIC_TYB and MusicApp.mediaPlayService holds a
 * SongPlayController. Mode 0 checks whether system picture-in-picture is usable; if it is not, or
 * PiP has already started, it schedules a DelayedAction on the YTB view. Any other mode removes
 * the service's floating view from its window and reattaches the YTB view to the controller's
 * container.
 */
package app.injection

import android.app.AppOpsManager
import android.content.Context
import android.os.Build
import android.os.Process
import android.provider.Settings
import android.view.ViewGroup
import app.lifecycle.ActivityCallback
import app.player.PlaySource
import app.player.PlayerManager
import app.player.SongPlayController
import app.transport.upload.DelayedAction
import com.solsazo.tygsmusic.MusicApp
import com.solsazo.tygsmusic.ui.custom.FloatingViewGroup

/**
 * 处理悬浮按钮的显示、隐藏
 */
class PipOverlayTask(
    val callback: ActivityCallback,
    val mode: Int
) : Runnable {
    override fun run() {
        // Mode 0 is the show path; every other value, including 1 from OverlayCallback, takes the
        // hide path.
        when (this.mode) {
            0 -> {
                val player = PlayerManager
                val activity = this.callback.activity
                var controller: Any? = null
                if (PlayerManager.currentType == PlaySource.MUSIC_TYB) {
                    val service = MusicApp.mediaPlayService
                    if (service != null) {
                        controller = service.player
                    }
                }
                // Nothing happens unless the player type is YouTube and the service's player is a
                // SongPlayController.
                if (controller is SongPlayController) {
                    // hasPermission ends true only on API 26+ with the picture-in-picture system
                    // feature present, and only when AppOps returns 0 (MODE_ALLOWED) for that op
                    // for this uid and package.
                    var hasPermission = false
                    if (Build.VERSION.SDK_INT >= 26 && MusicApp.getContext().getPackageManager()
                            .hasSystemFeature("android.software.picture_in_picture")
                    ) {
                        val appOps = MusicApp.getContext()
                            .getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager?
                        if ((if (Build.VERSION.SDK_INT >= 29) {
                                appOps != null && appOps
                                    .unsafeCheckOpNoThrow(
                                        "android:picture_in_picture",
                                        Process.myUid(),
                                        MusicApp.getContext().getPackageName()
                                    ) == 0
                            } else {
                                appOps != null && appOps
                                    .checkOpNoThrow(
                                        "android:picture_in_picture",
                                        Process.myUid(),
                                        MusicApp.getContext().getPackageName()
                                    ) == 0
                            })
                        ) {
                            hasPermission = true
                        }
                    }
                    // Schedules only when system PiP can't be used (no permission or pipEnabled
                    // false) or pipStarted is already true, and only if the app may draw overlays;
                    // below API 23 that check counts as passed. Example: permission granted,
                    // pipEnabled true, pipStarted false makes the first clause false, so nothing
                    // is posted.
                    if ((!hasPermission || !player.pipEnabled || player.pipStarted) &&
                        (if (Build.VERSION.SDK_INT >= 23) Settings.canDrawOverlays(activity) else true)
                    ) {
                        val view = player.getYtbView()
                        if (view != null) {
                            // Runs one second later on the view's thread; with no YTB view nothing
                            // is scheduled.
                            view.postDelayed(DelayedAction(view, player), 1000L)
                        }
                    }
                }
            }
            else -> {
                val player2 = PlayerManager
                val activity2 = this.callback.activity
                var controller2: Any? = null
                if (PlayerManager.currentType == PlaySource.MUSIC_TYB) {
                    val service2 = MusicApp.mediaPlayService
                    if (service2 != null) {
                        controller2 = service2.player
                    }
                }
                if (controller2 is SongPlayController) {
                    // Floating-view removal is only tried when the app may draw overlays.
                    if (if (Build.VERSION.SDK_INT >= 23) Settings.canDrawOverlays(activity2) else true) {
                        val service3 = MusicApp.mediaPlayService
                        val floatingViewGroup: FloatingViewGroup? = service3?.floatingView
                        if (floatingViewGroup != null) {
                            // Exceptions from removeView are swallowed, and attached is already
                            // false by then, so a failed removal still leaves the view marked
                            // detached.
                            try {
                                floatingViewGroup.attached = false
                                floatingViewGroup.windowManager.removeView(floatingViewGroup)
                            } catch (e: Exception) {
                            }
                        }
                    }
                    var controller3: Any? = null
                    if (PlayerManager.currentType == PlaySource.MUSIC_TYB) {
                        val service4 = MusicApp.mediaPlayService
                        if (service4 != null) {
                            controller3 = service4.player
                        }
                    }
                    // The cast needs the service player to still be a SongPlayController; a null
                    // or other value throws.
                    val container: ViewGroup? = (controller3 as SongPlayController).container
                    val view = player2.getYtbView()
                    // Adds youtubeView to the container at MATCH_PARENT in both dimensions unless
                    // the container is null or already parents the view from getYtbView(). A null
                    // view counts as unparented, so the add still happens.
                    if (view?.parent != container && container != null) {
                        container.addView(player2.youtubeView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    }
                }
            }
        }
    }
}
