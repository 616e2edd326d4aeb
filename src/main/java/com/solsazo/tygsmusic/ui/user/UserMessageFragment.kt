/*
 * Message screen that sets up a title bar with a back button and the message title, then shows the
 * empty state. It loads no data, because initData and refreshState are both empty.
 */
package com.solsazo.tygsmusic.ui.user

import android.os.Bundle
import android.view.View
import app.binding.StatusBindingBase
import com.solsazo.tygsmusic.R
import com.solsazo.tygsmusic.base.AppBaseFragment
import dagger.hilt.android.AndroidEntryPoint
import com.gyf.immersionbar.ImmersionBar
import app.ui.util.ClickDispatcher

@AndroidEntryPoint
class UserMessageFragment : Hilt_UserMessageFragment() {
    companion object {
        const val defaultValue = 0
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Registers the title root as the status-bar view, so ImmersionBar accounts for the status
        // bar on it.
        ImmersionBar.setStatusBarView(this, (binding() as StatusBindingBase).includedTitle.rootLayout)
        (binding() as StatusBindingBase).includedTitle.backButton.setOnClickListener(ClickDispatcher(this))
        (binding() as StatusBindingBase).includedTitle.titleText.text = getString(R.string.message)
        (binding() as StatusBindingBase).multipleView.showEmpty()
    }

    override fun initData() {
    }

    override fun refreshState() {

    }

    override fun getLayoutId() = R.layout.fragment_user_message
}
