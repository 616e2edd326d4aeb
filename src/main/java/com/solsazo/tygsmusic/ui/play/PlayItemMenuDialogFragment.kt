/*
 * Shows a full-screen menu for one song, read from the serializable "songInfo" argument and bound
 * into the layout. Four rows each get a PlayItemMenuClickListener with this fragment and indexes 0
 * to 3. The four nullable callback fields are public, so code holding this dialog can assign them.
 * An optional "menuItemConfig" argument forces the first three rows visible and shows the artist
 * row only when its flag is set.
 */
package com.solsazo.tygsmusic.ui.play

import app.binding.SongItemBaseBinding2
import android.os.Bundle
import android.view.View
import com.solsazo.tygsmusic.R
import com.solsazo.tygsmusic.logic.bean.SongInfo
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import javax.inject.Inject
import app.session.UserSessionManager
import ui.play.handlers.PlayItemMenuClickListener

@AndroidEntryPoint
class PlayItemMenuDialogFragment :
    Hilt_PlayItemMenuDialogFragment<SongItemBaseBinding2>() {
    // 依赖注入
    @Inject
    lateinit var userManager: UserSessionManager

    private var songInfo: SongInfo? = null

    @JvmField var onPlayNextClick: (() -> Unit)? = null

    @JvmField var onAddToQueueClick: (() -> Unit)? = null

    @JvmField var onAddToPlaylistClick: (() -> Unit)? = null

    @JvmField var onDeleteClick: (() -> Unit)? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_play_item_menu_dialog
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun initData() {
        // A missing argument gives null. A stored value of another type would make this cast throw
        // ClassCastException.
        songInfo = arguments?.getSerializable("songInfo") as SongInfo?
        mBinding.setSongInfo(songInfo)
        // Without this argument, row visibility stays as the layout declares it.
        arguments?.getSerializable("menuItemConfig")
            ?.let {
                it as MenuItemConfig?
            }?.let { config ->
                mBinding.duration.visibility = View.VISIBLE
                mBinding.title.visibility = View.VISIBLE
                mBinding.count.visibility = View.VISIBLE
                // With a config present but visible left at false, three rows show and the artist
                // row is hidden.
                mBinding.artist.visibility = if (config.visible) View.VISIBLE else View.GONE
            }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        mBinding.duration.setOnClickListener(PlayItemMenuClickListener(this, 0))
        mBinding.title.setOnClickListener(PlayItemMenuClickListener(this, 1))
        mBinding.count.setOnClickListener(PlayItemMenuClickListener(this, 2))
        mBinding.artist.setOnClickListener(PlayItemMenuClickListener(this, 3))
    }

    /**
     * Serializable so it can travel in the arguments Bundle alongside songInfo; visible defaults
     * to false.
     */
    class MenuItemConfig : Serializable {
        var visible: Boolean = false
    }
}
