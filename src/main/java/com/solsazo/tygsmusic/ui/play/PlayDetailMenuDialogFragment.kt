/*
 * Shows a full-screen menu of actions for the playing song. The intro and TV rows each open an
 * alert with a fixed message and an OK button wired to DismissDialogAction. The countdown row
 * opens a PlayCountdownChooseDialogFragment whose chosen number starts the app-wide countdown
 * service. Those three rows log an analytics event and then dismiss this menu, while share is
 * handed to a ClickDispatcher built with this fragment.
 */
package com.solsazo.tygsmusic.ui.play

import listeners.Analytics
import android.os.Bundle
import android.view.View
import app.playlist.callback.DismissDialogAction
import com.solsazo.tygsmusic.MusicApp
import com.solsazo.tygsmusic.R
import dagger.hilt.android.AndroidEntryPoint
import app.ui.listeners.MusicAlertDialog
import app.common.NullCheckUtil
import app.binding.SongIntroBindingImpl
import app.ui.util.ClickDispatcher

@AndroidEntryPoint
class PlayDetailMenuDialogFragment : Hilt_PlayDetailMenuDialogFragment<SongIntroBindingImpl>() {
    /**
     * Keeps the last countdown chooser opened, so that NullCheckUtil.isShowing can be asked about
     * it before another one is created.
     */
    private var countdownDialog: PlayCountdownChooseDialogFragment? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_play_detail_menu_dialog
    }
    
    override fun isFullScreen(): Boolean {
        return true
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // 根据传参显示分享按钮
        if (arguments?.getBoolean("shareEnable") ?: true) {
            mBinding.tvShare.visibility = View.VISIBLE
        } else {
            mBinding.tvShare.visibility = View.GONE
        }

        // 歌曲简介
        NullCheckUtil.onClick(mBinding.tvSongIntro) {
            val builder = MusicAlertDialog.Builder(requireContext())
            builder.setMessage(getString(R.string.song_no_intro))
            builder.setOkText(getString(R.string.i_know))
            builder.setCancelText("")
            builder.setOkListener(DismissDialogAction)
            builder.setCancelListener { }
            builder.create().show()
            Analytics.logEvent("play_detail_menu_intro")
            dismiss()
        }
        // 上电视
        NullCheckUtil.onClick(mBinding.tvPlayTv) {
            val builder = MusicAlertDialog.Builder(requireContext())
            builder.setMessage(getString(R.string.play_on_tv_download))
            builder.setOkText(getString(R.string.i_know))
            builder.setCancelText("")
            builder.setOkListener(DismissDialogAction)
            builder.setCancelListener { }
            builder.create().show()
            Analytics.logEvent("play_detail_menu_tv")
            dismiss()
        }
        // 分享
        mBinding.tvShare.setOnClickListener(ClickDispatcher(this))
        NullCheckUtil.onClick(mBinding.tvCountdown) {
            // Only the creation of a new chooser is guarded; the analytics log and dismiss below
            // run on every tap.
            if (!NullCheckUtil.isShowing(countdownDialog)) {
                val dialog = PlayCountdownChooseDialogFragment()
                countdownDialog = dialog
                // The chosen number is widened to Long before it reaches start. If
                // countDownService is null, the selection is dropped.
                dialog.onNumberSelected = { MusicApp.countDownService?.start(it.toLong()) }
                // Shown on parentFragmentManager rather than this dialog's own child manager, so
                // the chooser is not torn down by the dismiss() that follows right after.
                countdownDialog?.show(
                    parentFragmentManager,
                    "PlayCountdownChooseDialogFragment"
                )
            }
            Analytics.logEvent("play_detail_menu_countdown")
            dismiss()
        }
    }

    /**
     * Nothing to load; all behaviour is wired in initView.
     */
    override fun initData() {

    }
}
