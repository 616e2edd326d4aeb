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
import ui.playmenu.PlayMenuShareAction
import ui.playmenu.SongListAdapter

/** Row taps of a SongListAdapter: the row plays from its position, the menu icon opens the item menu
 * (play, add to playlist, share, delete). */
class PlayMenuBinder(
    private val adapter: SongListAdapter,
    private val mainViewModel: LiveDataViewModel,
    private val baseFragment: BaseFragment<*>?
) : OnItemChildClickListener {
    override fun onItemChildClick(a: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val song = adapter.data[position]
        when (view.id) {
            R.id.view_root -> PlayMenuPlayAction(adapter, position, mainViewModel, song).invoke()
            R.id.iv_menu -> {
                val fragment = baseFragment ?: return
                val menu = PlayItemMenuDialogFragment()
                menu.arguments = bundleOf("songInfo" to song, "menuItemConfig" to adapter.menuCallback)
                // The rows' callback names are mangled; by their views (tv_play, tv_add_playlist,
                // tv_share, tv_delete) the four rows are the four ui.playmenu actions.
                menu.onPlayNextClick = PlayMenuPlayAction(adapter, position, mainViewModel, song)
                menu.onAddToQueueClick = PlayMenuAddAction(adapter, song, fragment)
                menu.onAddToPlaylistClick = PlayMenuShareAction(fragment, song, adapter)
                menu.onDeleteClick = PlayMenuDeleteAction(adapter, song)
                adapter.menuFragment = menu
                menu.show(fragment.childFragmentManager, "PlayItemMenuDialogFragment")
            }
        }
    }
}
