/*
 * Shows the karaoke usage instructions under a title bar whose back button goes to a
 * ClickDispatcher; it loads no data.
 */
package com.solsazo.tygsmusic.ui.karaoke

import app.ui.util.ClickDispatcher
import com.gyf.immersionbar.ImmersionBar

/**
 * Static instructions screen; initData has nothing to fetch.
 */
class KaraokeExplainActivity : Hilt_KaraokeExplainActivity() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun getLayoutId() = com.solsazo.tygsmusic.R.layout.activity_karaoke_explain

    override fun initData() {

    }

    override fun onResume() {
        super.onResume()
        ImmersionBar.with(this)
            .statusBarDarkFont(true, 0.2f).init()
    }

    /**
     * Sets the instructions title and gives this activity to ClickDispatcher for the back button.
     */
    override fun initView() {
        binding.includedTitle.titleText.text = getString(com.solsazo.tygsmusic.R.string.karaoke_instructions_for_use)
        binding.includedTitle.backButton.setOnClickListener(ClickDispatcher(this))
    }
}
