/*
 * Runs the foreground playback service: it creates a SongPlayController in onCreate, listens to
 * its state, and rebuilds a media-style notification on every change except idle. showNotification
 * reads the current source and player through PlaybackManager.mediaPlayService. It fills in the
 * icon, title, text and four buttons, then reposts everything as foreground notification 1 with
 * one reused media session. The buttons and the notification body send explicit broadcasts (LAST,
 * PLAY, NEXT, CLOSE, CLICK) to MusicNotificationReceiver, which drives the player and then calls
 * showNotification again. onDestroy undoes onCreate: it drops the listener, leaves the foreground
 * state and releases the session.
 */
package com.solsazo.tygsmusic.logic.service

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.media.MediaMetadata
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import androidx.core.app.NotificationCompat
import androidx.media.app.NotificationCompat.MediaStyle
import playback.PlaybackManager
import com.solsazo.tygsmusic.R
import com.solsazo.tygsmusic.logic.bean.SongInfo
import com.solsazo.tygsmusic.ui.custom.FloatingViewGroup
import app.player.PlayerCallback
import app.player.PlayerManager
import app.player.PlayerState
import app.player.PlaySource
import app.player.SongPlayController

class MediaPlayService : Service() {
    // 暴露给外部的播放器实例，后续可通过 `mediaPlayService?.player` 访问。
    @JvmField var player: SongPlayController? = null
    fun getPlayer() = player

    // 悬浮控件（第一次访问时创建）。
    val floatingView by lazy { FloatingViewGroup(this@MediaPlayService) }

    // onBind 返回的 Binder，当前无方法。
    private val binder = PlayBinder()

    // Media session reused by every notification rebuild; released in onDestroy.
    private var session: MediaSessionCompat? = null

    // 订阅播放状态变化，用于刷新通知。
    private val playerListener = object : PlayerCallback<SongInfo> {
        // Every state except STATE_IDLE rebuilds the notification, so the play/pause icon and the
        // status text follow playback without a separate refresh call.
        override fun onStateChanged(status: PlayerState) {
            if (status != PlayerState.STATE_IDLE) {
                try {
                    showNotification()
                } catch (e: Exception) {
                }
            }
        }

        override fun onProgress(
            durationMs: Long,
            positionMs: Long,
            durationFormat: String,
            currentFormat: String
        ) {
        }

        override fun onMetadata(metadata: String?) {
        }

        override fun onItemChanged(playSource: PlaySource, item: SongInfo?) {
            val song = item as SongInfo?
        }
    }

    @SuppressLint("LaunchActivityFromNotification", "UnspecifiedImmutableFlag")
    fun showNotification() {
        // Each call builds the whole notification again from the current player state instead of
        // patching the previous one.
        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // All four actions share request code 0 but use different action strings, so each stays a
        // distinct PendingIntent. FLAG_UPDATE_CURRENT refreshes it on each rebuild. The package makes
        // them explicit, as API 26+ requires for manifest receivers.
        val playIntent_Last =
            PendingIntent.getBroadcast(this, 0, Intent("LAST").setPackage(packageName), FLAGS)
        val playIntent_Play =
            PendingIntent.getBroadcast(
                this,
                0,
                Intent("PLAY").setPackage(packageName),
                FLAGS
            )
        val playIntent_Next =
            PendingIntent.getBroadcast(this, 0, Intent("NEXT").setPackage(packageName), FLAGS)
        val playIntent_Close =
            PendingIntent.getBroadcast(this, 0, Intent("CLOSE").setPackage(packageName), FLAGS)

        val action_Last = NotificationCompat.Action(
            R.drawable.icon_notification_player_last,
            "",
            playIntent_Last
        )

        // The icon depends on the state of PlaybackManager.mediaPlayService's player, not this
        // instance's field; with a MUSIC_TYB source, STATE_PLAYING gives
        // icon_notification_player_play. Every other state, a missing service or player, or any
        // other source gives icon_notification_player_pause.
        val action_Play = NotificationCompat.Action(
            when (PlayerManager.currentType) {
                PlaySource.MUSIC_TYB -> {
                    PlaybackManager.mediaPlayService?.player?.run {
                        when (playerState) {
                            PlayerState.STATE_PLAYING -> R.drawable.icon_notification_player_play
                            else -> R.drawable.icon_notification_player_pause
                        }
                    } ?: R.drawable.icon_notification_player_pause
                }

                else -> {
                    R.drawable.icon_notification_player_pause
                }
            },
            "",
            playIntent_Play
        )

        val action_Next = NotificationCompat.Action(
            R.drawable.icon_notification_player_next,
            "",
            playIntent_Next
        )

        val action_Close = NotificationCompat.Action(
            R.drawable.icon_delete,
            "",
            playIntent_Close
        )

        // NotificationChannel exists only from API 26; on older releases the channel id passed to
        // the builder is not used.
        if (Build.VERSION.SDK_INT
            >= Build.VERSION_CODES.O
        ) {

            val name = "music_notification"
            val importance = NotificationManager.IMPORTANCE_HIGH

            val channel = NotificationChannel(name, name, importance)
            channel.enableLights(true)
            channel.setShowBadge(true)
            channel.enableLights(false)
            channel.enableVibration(false)
            channel.vibrationPattern = LongArray(0)
            channel.setSound(null, null)
            // The later calls decide the final settings, so the channel ends with default
            // importance, no lights, no vibration and no sound, and it stays visible on the lock
            // screen.
            channel.importance = NotificationManager.IMPORTANCE_DEFAULT
            channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            // Creating a channel whose id already exists does not add a second channel, so calling
            // this on every rebuild is harmless.
            notificationManager.createNotificationChannel(channel)
        }

        // The channel id here must match the id created above, or the notification has no channel
        // on API 26 and later.
        val builder = NotificationCompat.Builder(
            this, "music_notification"
        )

        val style = MediaStyle()

        //设置SessionToken
        val mediaSession = session ?: MediaSessionCompat(this, "MediaSession").also { session = it }
        // Only the duration key is set, to -1; no title or artist reaches the session.
        val metadata = MediaMetadata.Builder()
            .putLong(MediaMetadata.METADATA_KEY_DURATION, -1)
            .build()
        mediaSession.setMetadata(MediaMetadataCompat.fromMediaMetadata(metadata))
        // Actions are indexed in the order they are added below: Last 0, Play 1, Next 2, Close 3.
        // The compact indices 1, 2, 3 therefore show Play, Next and Close, and Last appears only
        // in the expanded view.
        style.setMediaSession(mediaSession.sessionToken)
        //设置紧凑视图中显示的action的index（在action列表中的位置）
        style.setShowActionsInCompactView(1, 2, 3)
        //关联媒体样式
        builder.setStyle(style)

        //设置SmallIcon
        builder.setSmallIcon(R.mipmap.ic_launcher)

        val color = Color.parseColor("#FF1BA694")
        val drawable1: Drawable = ColorDrawable(color)
        val width: Int = 200
        val height: Int = 200
        val drawable: Drawable = drawable1
        // The drawable is a ColorDrawable, so the non-bitmap branch runs and produces a 200x200
        // ARGB_8888 bitmap filled with the fixed color.
        val bitmap = if (drawable is BitmapDrawable) {
            if (width == drawable.intrinsicWidth && height == drawable.intrinsicHeight) {
                drawable.bitmap
            } else {
                Bitmap.createScaledBitmap(drawable.bitmap, width, height, true)
            }
        } else {
            // The drawable's own bounds are saved, changed to 0,0,200,200 only for drawing, and
            // then restored, so the shared drawable keeps its original bounds.
            val bitmap1: Bitmap = drawable.bounds.run {
                val left: Int = left
                val top: Int = top
                val right: Int = right
                val bottom: Int = bottom
                Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply {
                    drawable.setBounds(0, 0, width, height)
                    drawable.draw(Canvas(this))
                    drawable.setBounds(left, top, right, bottom)
                }
            }
            bitmap1
        }
        builder.let {

            //设置大图标
            it.setLargeIcon(bitmap)

            it.apply {
                setShowWhen(false)
                //设置标题
                setContentTitle(
                    (when (PlayerManager.currentType) {
                        // The title is the current item's getDataPlayTitle(); when the item or
                        // title is null, or no service or player exists, it falls back to the app
                        // name.
                        PlaySource.MUSIC_TYB -> {
                            PlaybackManager.mediaPlayService?.player?.run {
                                (currentItem as SongInfo?)?.getDataPlayTitle()
                            } ?: getString(
                                R.string.app_name
                            )
                        }

                        else -> {
                            getString(
                                R.string.app_name
                            )
                        }
                    })
                )

                //设置内容
                setContentText(
                    (when (PlayerManager.currentType) {
                        // Status text mapping: STATE_PLAYING shows the playing string,
                        // STATE_BUFFERING shows the preparing string, and STATE_PAUSE shows the
                        // pause string. Idle, other states, a missing player and non-MUSIC_TYB
                        // sources all show the app name.
                        PlaySource.MUSIC_TYB -> {
                            PlaybackManager.mediaPlayService?.player?.run {
                                when (playerState) {
                                    PlayerState.STATE_IDLE -> getString(
                                        R.string.app_name
                                    )

                                    PlayerState.STATE_PLAYING -> getString(R.string.music_notification_playing)
                                    PlayerState.STATE_BUFFERING -> getString(R.string.music_notification_preparing)
                                    PlayerState.STATE_PAUSE -> getString(R.string.music_notification_pause)

                                    else -> getString(R.string.app_name)
                                }
                            } ?: getString(
                                R.string.app_name
                            )
                        }

                        else -> {
                            getString(
                                R.string.app_name
                            )
                        }
                    })
                )

                //设置通知点击处理
                setContentIntent(PendingIntent.getBroadcast(
                    this@MediaPlayService,
                    0,
                    Intent("CLICK").setPackage(packageName),
                    FLAGS
                ))
                //添加Action按钮
                addAction(action_Last)
                addAction(action_Play)
                addAction(action_Next)
                addAction(action_Close)

                // A max and progress of 0 with indeterminate false shows no progress bar.
                setProgress(0, 0, false)
            }
        }

        // Reposting under the same id 1 replaces the earlier notification and keeps the service in
        // the foreground.
        this@MediaPlayService.startForeground(1, builder.build())

    }

    /**
     * Handles the broadcasts sent by the notification buttons and body, and reaches the service
     * only through PlaybackManager.mediaPlayService; when that is null, the player actions do
     * nothing.
     */
    class MusicNotificationReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                "PLAY" -> {
                    (when (PlayerManager.currentType) {
                        // Only a MUSIC_TYB source gives a player to act on; for any other source
                        // the toggle is skipped but the notification is still rebuilt.
                        PlaySource.MUSIC_TYB -> PlaybackManager.mediaPlayService?.player
                        else -> null
                    })?.run {
                        togglePlay()
                    }
                    PlaybackManager.mediaPlayService?.run {
                        try {
                            this.showNotification()
                        } catch (e: Exception) {
                        }
                    }
                }

                "NEXT" -> {
                    (when (PlayerManager.currentType) {
                        PlaySource.MUSIC_TYB -> PlaybackManager.mediaPlayService?.player
                        else -> null
                    })?.run {
                        playNext()
                    }
                    PlaybackManager.mediaPlayService?.run {
                        try {
                            this.showNotification()
                        } catch (e: Exception) {
                        }
                    }
                }

                "LAST" -> {
                    (when (PlayerManager.currentType) {
                        PlaySource.MUSIC_TYB -> PlaybackManager.mediaPlayService?.player
                        else -> null
                    })?.run {
                        playPrevious()
                    }
                    PlaybackManager.mediaPlayService?.run {
                        try {
                            this.showNotification()
                        } catch (e: Exception) {
                        }
                    }

                }

                "CLICK" -> {
                    // The receiver's ComponentName is used only for its package name, which is
                    // matched against the base activity of each app task.
                    val receiver = ComponentName(context!!, MusicNotificationReceiver::class.java)
                    val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                    // The first task whose base activity belongs to this package is moved to the
                    // front and the loop stops; if no task matches, nothing happens.
                    for (task in am.appTasks) {
                        val bottomActivity = task.taskInfo.baseIntent.component
                        if (bottomActivity?.packageName.equals(
                                receiver.packageName,
                                ignoreCase = false
                            )
                        ) {
                            task.moveToFront()
                            break
                        }
                    }
                }

                "CLOSE" -> {

                    // Removes the notification and leaves the foreground state, but does not stop
                    // the service or the player.
                    PlaybackManager.mediaPlayService?.stopForeground(true)
                }
            }

        }
    }

    override fun onBind(intent: Intent?): IBinder =
        binder

    /**
     * The listener is registered here and removed in onDestroy; the player is created only once
     * per service instance.
     */
    override fun onCreate() {
        super.onCreate()
        player = SongPlayController(this@MediaPlayService).apply {
            addCallback(playerListener)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // 移除播放状态监听。
        player?.run {
            removeCallback(playerListener)
        }
        this@MediaPlayService.stopForeground(true)
        session?.release()
        session = null
    }

    /**
     * START_STICKY asks the system to recreate the service after it is killed, with a null intent.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return START_STICKY
    }

    /**
     * Lets bound clients reach the service instance directly through the binder returned by
     * onBind.
     */
    inner class PlayBinder : Binder() {
        val service get() = this@MediaPlayService
    }

    companion object {
        /**
         * Every PendingIntent in this class uses these flags; API 31 requires an explicit
         * mutability flag, so FLAG_IMMUTABLE is added only there.
         */
        private val FLAGS = PendingIntent.FLAG_UPDATE_CURRENT or
            if (Build.VERSION.SDK_INT >= 31) PendingIntent.FLAG_IMMUTABLE else 0
    }
}
