/*
 * Shows a song description page with a titled bar, a back button and a status view put into its
 * empty state. The back button uses the nested ClickDispatcher declared here, which sends every
 * click it receives to the activity's back press.
 */
package com.solsazo.tygsmusic.ui.play

import app.binding.StatusBaseBinding
import android.os.Bundle
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.solsazo.tygsmusic.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PlayIntroFragment : Hilt_PlayIntroFragment<StatusBaseBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_play_intro
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // ImmersionBar adjusts the title bar for the status bar so the title is not drawn under
        // it.
        ImmersionBar.setTitleBar(this, binding.titleInclude.rootLayout)
        binding.titleInclude.backButton.setOnClickListener(ClickDispatcher(this))
        binding.titleInclude.titleText.text = getString(R.string.song_desc)
        binding.statusView.showEmpty()
    }

    override fun initData() {
    }

    /**
     * 点击事件分发
     */
    inner class ClickDispatcher(private val parent: PlayIntroFragment) :
        View.OnClickListener {
        /**
         * The clicked view is ignored, so any view given this listener acts as a back button.
         */
        override fun onClick(v: View) {
            // 返回
            parent.requireActivity().onBackPressed()
        }
    }
}
