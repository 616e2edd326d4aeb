/*
 * Adapter for a song list. It binds each song, shows either a menu button or a playing indicator,
 * and highlights the row whose id matches the item loaded in the media service player. While
 * attached to a RecyclerView it registers a player callback that redraws every row when the
 * playing item changes, and it removes that callback on detach. Clicks go to a PlayMenuBinder
 * installed by bindViewModel. The PlayMenu actions read this adapter's session, dialog field,
 * delete listener, data and play controller.
 */
package ui.playmenu

import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.solsazo.tygsmusic.MusicApp
import com.solsazo.tygsmusic.R
import com.chad.library.adapter.base.BaseQuickAdapter
import app.apicall.LiveDataViewModel
import app.binding.SongItemBinding3
import dagger.hilt.EntryPoints
import com.solsazo.tygsmusic.app.listener.PlayMenuBinder
import app.player.SongPlayController
import app.player.PlaySource
import app.player.PlayerCallback
import app.player.PlayerManager
import app.player.PlayerState
import app.session.SessionFactory
import app.session.UserSessionManager
import com.solsazo.tygsmusic.logic.bean.SongInfo
import com.solsazo.tygsmusic.ui.base.BaseFragment
import com.solsazo.tygsmusic.ui.play.PlayItemMenuDialogFragment
import com.solsazo.tygsmusic.ui.playlist.PlaylistAddDialogFragment

class SongListAdapter(list: MutableList<SongInfo>) :
    BaseQuickAdapter<SongInfo, BaseDataBindingHolder<SongItemBinding3>>(R.layout.item_song_list, list) {

    var menuFragment: PlayItemMenuDialogFragment? = null
    /**
     * The owner sets this; PlayMenuDeleteAction calls it, and while it is null a delete does
     * nothing.
     */
    var deleteListener: ((SongInfo) -> Unit)? = null
    /**
     * Holds the last add-to-playlist dialog, so that PlayMenuAddAction opens no second one while
     * it is showing.
     */
    var playlistDialog: PlaylistAddDialogFragment? = null
    var menuCallback = PlayItemMenuDialogFragment.MenuItemConfig()
    /**
     * When true, rows show iv_menu and hide fl_playing; when false, the reverse, so exactly one of
     * the two is visible.
     */
    var showMenu = true

    /**
     * One session is created per adapter through the Hilt entry point on the app context; the add
     * action uses it to check login and to show the login dialog.
     */
    val userSessionManager: UserSessionManager = EntryPoints.get(
        MusicApp.getContext(),
        SessionFactory::class.java
    )
        .newSession()
    /**
     * Only item changes matter here: each one redraws every row so the highlight moves, while
     * state, progress and metadata events are ignored.
     */
    private val playStatusListener = object : PlayerCallback<Any?> {
        override fun onItemChanged(playSource: PlaySource, item: Any?) {
            item as SongInfo?
            notifyDataSetChanged()
        }

        override fun onStateChanged(status: PlayerState) {
        }

        override fun onProgress(
            duration: Long,
            position: Long,
            durationFormat: String,
            currentFormat: String
        ) {
        }

        override fun onMetadata(metadata: String?) {
        }
    }
    init {
        addChildClickViewIds(R.id.view_root, R.id.iv_menu)
    }

    override fun convert(holder: BaseDataBindingHolder<SongItemBinding3>, item: SongInfo) {
        holder.dataBinding?.apply {
            setSongInfo(item)
        }
        holder.dataBinding?.executePendingBindings()

        holder.setGone(R.id.iv_menu, !showMenu)
        holder.setGone(R.id.fl_playing, showMenu)
        // The service player is consulted only when the current play source is MUSIC_TYB;
        // otherwise there is no current item to match.
        val currentPlayer = if (PlayerManager.currentType == PlaySource.MUSIC_TYB) {
            MusicApp.mediaPlayService?.player
        } else {
            null
        }
        val currentItem = currentPlayer?.currentItem
        // Highlight the song that is playing now
        if (item.songId.toString() == (currentItem?.getDataPlayId() ?: "")) {
            holder.setTextColor(R.id.tv_title, Color.parseColor("#FF1BA694"))
            holder.setTextColor(R.id.tv_desc, Color.parseColor("#FF1BA694"))

            holder.setGone(R.id.iv_playing, false)
            holder.setGone(R.id.iv_play, true)

        } else {
            // Both branches set both colours and both icons, because a recycled holder keeps
            // whatever the previous song left.
            holder.setTextColor(R.id.tv_title, Color.parseColor("#DE000000"))
            holder.setTextColor(R.id.tv_desc, Color.parseColor("#61000000"))

            holder.setGone(R.id.iv_playing, true)
            holder.setGone(R.id.iv_play, false)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        val type = PlaySource.MUSIC_TYB
        val player = when (type) {
            PlaySource.MUSIC_TYB -> {
                MusicApp.mediaPlayService?.player
            }
            else -> {
                null
            }
        }
        // If the media service is not running at attach time, no callback is registered and track
        // changes do not refresh the list while it stays attached.
        player?.addCallback(playStatusListener)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        val type = PlaySource.MUSIC_TYB
        val player = when (type) {
            PlaySource.MUSIC_TYB -> {
                MusicApp.mediaPlayService?.player
            }
            else -> {
                null
            }
        }
        // This pairs with the registration in onAttachedToRecyclerView, so the player stops
        // calling into this adapter after the list is detached.
        player?.removeCallback(playStatusListener)
    }

    /**
     * Returns the service player, or null when the media service is unavailable;
     * PlayMenuPlayAction skips setPlaylist on null.
     */
    fun getPlayController(): SongPlayController? {
        return when (PlaySource.MUSIC_TYB) {
            PlaySource.MUSIC_TYB -> {
                MusicApp.mediaPlayService?.player
            }
            else -> {
                null
            }
        }
    }

    /**
     * Installs a PlayMenuBinder built from this adapter, the view model and the fragment as the
     * handler for the view_root and iv_menu clicks registered in init.
     */
    fun bindViewModel(
        mainViewModel: LiveDataViewModel,
        baseFragment: BaseFragment<*>?
    ) {
        val adapter = this
        setOnItemChildClickListener(PlayMenuBinder(adapter, mainViewModel, baseFragment))

    }
}
