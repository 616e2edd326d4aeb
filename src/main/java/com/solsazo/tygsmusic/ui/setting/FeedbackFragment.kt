/*
 * Sets up the feedback screen. The shared title include gets room for the status bar and its own
 * title. Back-button and status clicks both go to FeedbackClickListener, each with its own number.
 */
package com.solsazo.tygsmusic.ui.setting

import android.os.Bundle
import android.view.View
import app.binding.EditContentBaseBinding
import com.gyf.immersionbar.ImmersionBar
import com.solsazo.tygsmusic.R
import dagger.hilt.android.AndroidEntryPoint
import settings.FeedbackClickListener

/** Feedback page: back, and submit of the typed text. */
@AndroidEntryPoint
class FeedbackFragment : Hilt_FeedbackFragment<EditContentBaseBinding>() {
    override fun getLayoutId() = R.layout.fragment_feedback

    override fun initView(view: View, savedInstanceState: Bundle?) {
        ImmersionBar.setTitleBar(this, binding.titleInclude.rootLayout)
        binding.titleInclude.titleText.text = getString(R.string.user_feedback)
        binding.titleInclude.backButton.setOnClickListener(FeedbackClickListener(this, 0))
        binding.status.setOnClickListener(FeedbackClickListener(this, 1))
    }

    /**
     * Nothing to load; the page only reacts to clicks.
     */
    override fun initData() {}
}
