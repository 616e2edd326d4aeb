/*
 * A full-screen dialog offering two text options. Tapping either one passes the tapped view to
 * onMenuItemClick, so the caller tells the options apart by that view, and then dismisses the
 * dialog.
 */
package com.solsazo.tygsmusic.ui.playlist

import android.os.Bundle
import android.view.View
import app.binding.TwoTextBaseBinding
import com.solsazo.tygsmusic.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PlaylistMenuDialogFragment : Hilt_PlaylistMenuDialogFragment<TwoTextBaseBinding>() {
    /**
     * 点击item抛出item对应的view
     */
    var onMenuItemClick: ((View) -> Unit)? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_playlist_menu_dialog
    }

    override fun initData() {
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding.secondText.setOnClickListener {
            // The callback runs before dismiss; when it is null, the tap only closes the dialog.
            onMenuItemClick?.invoke(it)
            dismiss()
        }
        binding.firstText.setOnClickListener {
            onMenuItemClick?.invoke(it)
            dismiss()
        }
    }

    override fun isFullScreen(): Boolean {
        return true
    }
}
