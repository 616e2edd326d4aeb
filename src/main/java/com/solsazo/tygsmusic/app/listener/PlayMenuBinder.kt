/*
 * Child-click listener attached to a song list adapter. Both row taps and menu taps take the song
 * at the tapped position from that adapter's data.
 */
package com.solsazo.tygsmusic.app.listener

import android.view.View
import androidx.core.os.bundleOf
import app.apicall.LiveDataViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.solsazo.tygsmusic.R
import com.solsazo.tygsmusic.ui.base.BaseFragment
import com.solsazo.tygsmusic.ui.play.PlayItemMenuDialogFragment
import ui.playmenu.PlayMenuAddAction
import ui.playmenu.PlayMenuDeleteAction
import ui.playmenu.PlayMenuPlayAction
import ui.playmenu.SongListAdapter

/** Row taps of a SongListAdapter: the row plays from its position, the menu icon opens the item menu
 * (play next, add to queue, add to playlist, delete). */
class PlayMenuBinder(
    private val adapter: SongListAdapter,
    private val mainViewModel: LiveDataViewModel,
    private val baseFragment: BaseFragment<*>?
) : OnItemChildClickListener {
    override fun onItemChildClick(a: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The song is read before the id check, so it serves either target.
        val song = adapter.data[position]
        when (view.id) {
            R.id.view_root -> PlayMenuPlayAction(adapter, position, mainViewModel, song).invoke()
            R.id.iv_menu -> {
                // Without a host fragment the menu isn't shown, since it needs the fragment's
                // child manager.
                val fragment = baseFragment ?: return
                val menu = PlayItemMenuDialogFragment()
                menu.arguments = bundleOf("songInfo" to song, "menuItemConfig" to adapter.menuCallback)
                // Inserts right after the current song, capped at the list end. With current index
                // 3 in a 10-song list the song goes to 4; with index 9 it goes to 10, which
                // appends it.
                menu.onPlayNextClick = {
                    adapter.getPlayController()?.let { it.playlist.add(minOf(it.getCurrentIndex() + 1, it.playlist.size), song) }
                }
                menu.onAddToQueueClick = { adapter.getPlayController()?.playlist?.add(song) }
                menu.onAddToPlaylistClick = PlayMenuAddAction(adapter, song, fragment)
                menu.onDeleteClick = PlayMenuDeleteAction(adapter, song)
                // The adapter holds a reference to the menu being shown.
                adapter.menuFragment = menu
                menu.show(fragment.childFragmentManager, "PlayItemMenuDialogFragment")
            }
        }
    }
}
