/*
 * Shows the signed-in user's library: two fixed entries for liked and recently played songs and
 * two lists for created and saved playlists. initView fills every count with "0" and attaches the
 * adapters. refreshCounts then replaces the counts and lists from getUserPlaylist. It runs on
 * every onResume and whenever EVENT_USER_UPDATE_PLAYLIST is posted, and does nothing while no user
 * is logged in. Tapping the empty created-list view opens a PlaylistCreateDialogFragment, guarded
 * so that only one is shown at a time.
 */
package com.solsazo.tygsmusic.ui.playlist

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import ui.playmenu.PlaylistSelectAdapter
import app.binding.AbstractPlaylistMineBinding
import com.solsazo.tygsmusic.R
import com.solsazo.tygsmusic.logic.bean.UserPlaylistInfo
import com.jeremyliao.liveeventbus.LiveEventBus
import com.gyf.immersionbar.ImmersionBar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.playlist.callback.LoadPlaylistCoverAction
import app.playlist.callback.PlaylistClickListener
import app.playlist.callback.PlaylistItemClickListener
import app.session.UserSessionManager
import app.common.NullCheckUtil

@AndroidEntryPoint
class PlaylistFragment : Hilt_PlaylistFragment<AbstractPlaylistMineBinding>() {

    @Inject
    lateinit var userManager: UserSessionManager

    private var playlistCreateDialog: PlaylistCreateDialogFragment? = null
    /**
     * Both adapters start empty and are created with the fragment, so initView can attach them and
     * refreshCounts can fill them with setList.
     */
    @JvmField val userPlaylistAdapter = PlaylistSelectAdapter(ArrayList())
    @JvmField val favoritePlaylistAdapter = PlaylistSelectAdapter(ArrayList())
    override fun getLayoutId(): Int {
        return R.layout.fragment_playlist
    }

    /**
     * The observer is tied to this fragment's lifecycle; the posted value is ignored and only
     * triggers a full refresh.
     */
    override fun initData() {
        //update user playlist
        LiveEventBus.get<Any?>("EVENT_USER_UPDATE_PLAYLIST")
            .observe(this) {
                refreshCounts()
            }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        ImmersionBar.setTitleBar(this, binding.titleView);

        //Initialize layout items
        binding.includedItemOne.ivCover.setImageResource(R.drawable.icon_cover_like)
        binding.includedItemOne.tvTitle.setText(getString(R.string.my_like_song))
        binding.includedItemOne.tvSongCount.setText(String.format(getString(R.string.playlist_num_unit), "0"))
        binding.includedItemTwo.ivCover.setImageResource(R.drawable.icon_cover_like)
        binding.includedItemTwo.tvTitle.setText(getString(R.string.recently_play_song))
        binding.includedItemTwo.tvSongCount.setText(String.format(getString(R.string.playlist_num_unit), "0"))
        binding.selfLayout.binding.tvPlaylistName.setText(getString(R.string.user_create_playlist))
        binding.selfLayout.binding.tvSongCount.setText(String.format(getString(R.string.playlist_total_unit), "0"))
        binding.saveLayout.binding.tvPlaylistName.setText(getString(R.string.user_save_playlist))
        binding.saveLayout.binding.tvSongCount.setText(String.format(getString(R.string.playlist_total_unit), "0"))
        binding.saveLayout.binding.tvCreatePlaylist.visibility = View.GONE
        //RecyclerView and Adapter Initialization
        binding.selfLayout.binding.rvPlaylist.layoutManager = LinearLayoutManager(requireContext())
        binding.selfLayout.binding.rvPlaylist.adapter = userPlaylistAdapter
        // The empty view is set first so that emptyLayout exists for the lookup; the safe calls
        // skip the click listener if either the layout or view_root is absent.
        userPlaylistAdapter.setEmptyView(R.layout.empty_playlist_self)
        userPlaylistAdapter.emptyLayout?.findViewById<View>(R.id.view_root)?.setOnClickListener {
            showCreateDialog()
        }
        userPlaylistAdapter.setOnItemChildClickListener(PlaylistItemClickListener(this, 0))
        binding.saveLayout.binding.rvPlaylist.layoutManager = LinearLayoutManager(requireContext())
        binding.saveLayout.binding.rvPlaylist.adapter = favoritePlaylistAdapter
        favoritePlaylistAdapter.setOnItemChildClickListener(PlaylistItemClickListener(this, 1))
        binding.selfLayout.binding.tvCreatePlaylist.setOnClickListener(PlaylistClickListener(this, 0))
        binding.includedItemOne.rootLayout.setOnClickListener(PlaylistClickListener(this, 1))
        binding.includedItemTwo.rootLayout.setOnClickListener(PlaylistClickListener(this, 2))
    }

    fun refreshCounts() {
        if (userManager.isUserLoggedIn) {
            netViewModel.getUserPlaylist()
                .handleWithCallbacks({ info: UserPlaylistInfo ->
                    binding.includedItemTwo.tvSongCount.text =
                        String.format(getString(R.string.playlist_num_unit), info.historySongNum)
                    binding.includedItemOne.tvSongCount.text =
                        String.format(getString(R.string.playlist_num_unit), info.favoriteSongNum)
                    // Counts in the two headers use full-width parentheses, so a playlistNum of 3
                    // becomes "（3）".
                    binding.selfLayout.binding.tvSongCount.text = "（" + info.playlistNum + "）"
                    binding.saveLayout.binding.tvSongCount.text = "（" + info.favoritePlaylistNum + "）"
                    userPlaylistAdapter.setList(info.userPlaylist)
                    favoritePlaylistAdapter.setList(info.favoritePlaylist)
                    // Only a non-zero history count shows the recently played entry and fetches
                    // the song log, whose result LoadPlaylistCoverAction receives; nothing here
                    // hides the entry again when the count returns to zero.
                    if (info.historySongNum != 0) {
                        binding.includedItemTwo.rootLayout.visibility = View.VISIBLE
                        netViewModel.getSongLog(
                            1, 1
                        ).handleWithCallbacks(LoadPlaylistCoverAction(this))
                    }

                    // The saved block is likewise only ever made visible here.
                    if (info.favoritePlaylistNum != 0) {
                        binding.saveLayout.setVisibility(View.VISIBLE)
                    }
                    // With no created playlists the create button hides, leaving creation to a tap
                    // on the empty view.
                    if (info.playlistNum != 0) {
                        binding.selfLayout.binding.tvCreatePlaylist.visibility = View.VISIBLE
                    } else {
                        binding.selfLayout.binding.tvCreatePlaylist.visibility = View.GONE
                    }
                })
        }
    }

    fun showCreateDialog() {
        // A new dialog is made only when the previous one is not showing, so repeated taps do not
        // stack dialogs.
        if (!NullCheckUtil.isShowing(playlistCreateDialog)) {
            playlistCreateDialog = PlaylistCreateDialogFragment()
            playlistCreateDialog?.show(childFragmentManager, "PlaylistAddDialogFragment")
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshing on resume picks up changes made on screens this fragment navigated to.
        refreshCounts()
    }
}
