package com.solsazo.tygsmusic.ui.user

import android.os.Bundle
import android.view.View
import app.binding.StatusBindingBase
import com.solsazo.tygsmusic.R
import com.solsazo.tygsmusic.base.AppBaseFragment
import dagger.hilt.android.AndroidEntryPoint
import statusbar.ViewFader
import app.ui.util.ClickDispatcher

@AndroidEntryPoint
class UserMessageFragment : Hilt_UserMessageFragment() {
    companion object {
        const val defaultValue = 0
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        ViewFader.setStatusBarView(this, (binding() as StatusBindingBase).titleInclude.titleLayout)
        (binding() as StatusBindingBase).titleInclude.ivBack.setOnClickListener(ClickDispatcher(this))
        (binding() as StatusBindingBase).titleInclude.tvTitle.text = H(R.string.message)
        (binding() as StatusBindingBase).statusView.showEmpty()
    }

    override fun refreshState() {

    }

    override fun getLayoutId() = R.layout.fragment_user_message
}
