package com.solsazo.tygsmusic.ui.karaoke

import app.ui.util.ClickDispatcher
import statusbar.ViewFader

/**
 * Static instructions screen; initData has nothing to fetch.
 */
class KaraokeExplainActivity : Hilt_KaraokeExplainActivity() {

    override fun getLayoutId() = com.solsazo.tygsmusic.R.layout.activity_karaoke_explain

    override fun initData() {

    }

    override fun onResume() {
        super.onResume()
        ViewFader.with(this)
            .darkFont(true, 0.2f).init()
    }

    override fun initView() {
        binding.includedTitle.tvTitle.text = getString(com.solsazo.tygsmusic.R.string.karaoke_instructions_for_use)
        // Back clicks are handled by ClickDispatcher.
        binding.includedTitle.ivBack.setOnClickListener(ClickDispatcher(this))
    }
}
