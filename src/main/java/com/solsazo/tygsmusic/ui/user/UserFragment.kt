package com.solsazo.tygsmusic.ui.user

import android.os.Bundle
import android.view.View
import app.binding.UserCenterBaseBinding
import com.solsazo.tygsmusic.R
import com.solsazo.tygsmusic.base.AppBaseFragment
import dagger.hilt.android.AndroidEntryPoint
import app.ui.handlers.UserFragmentClickListener
import javax.inject.Inject
import app.session.UserSessionManager
import statusbar.ViewFader

@AndroidEntryPoint
class UserFragment : Hilt_UserFragment() {
    @Inject
    lateinit var userManager: UserSessionManager
    companion object {
        const val defaultValue = 0
    }
    override fun getLayoutId() = R.layout.fragment_user
    override fun refreshState() {
        if (userManager.isUserLoggedIn()) {
            (binding() as UserCenterBaseBinding).setUserInfo(userManager.userInfo)
            (binding() as UserCenterBaseBinding).layoutLoggedOut.container.visibility = View.GONE
            (binding() as UserCenterBaseBinding).layoutLoggedIn.container.visibility = View.VISIBLE
        } else {
            (binding() as UserCenterBaseBinding).layoutLoggedOut.container.visibility = View.VISIBLE
            (binding() as UserCenterBaseBinding).layoutLoggedIn.container.visibility = View.GONE
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        ViewFader.setTitleBar(this, (binding() as UserCenterBaseBinding).topBar)
        ViewFader.setTitleBar(this, (binding() as UserCenterBaseBinding).titleBar)
        (binding() as UserCenterBaseBinding).layoutLoggedOut.btnMessage.setOnClickListener(
            UserFragmentClickListener(this, 0)
        )
        (binding() as UserCenterBaseBinding).llRecently.setOnClickListener(
            UserFragmentClickListener(this, 1)
        )
        (binding() as UserCenterBaseBinding).llDownload.setOnClickListener(
            UserFragmentClickListener(this, 2)
        )
        (binding() as UserCenterBaseBinding).llLike.setOnClickListener(
            UserFragmentClickListener(this, 3)
        )
        (binding() as UserCenterBaseBinding).llPrivacy.setOnClickListener(
            UserFragmentClickListener(this, 4)
        )
        (binding() as UserCenterBaseBinding).llTerms.setOnClickListener(
            UserFragmentClickListener(this, 5)
        )
        (binding() as UserCenterBaseBinding).llFeedback.setOnClickListener(
            UserFragmentClickListener(this, 6)
        )
        (binding() as UserCenterBaseBinding).llAboutUs.setOnClickListener(
            UserFragmentClickListener(this, 7)
        )
        (binding() as UserCenterBaseBinding).llLogout.setOnClickListener(
            UserFragmentClickListener(this, 8)
        )
    }

    override fun b0() {
        super.b0()
        if (userManager.isUserLoggedIn()) {
            (binding() as UserCenterBaseBinding).llLogout.visibility = View.VISIBLE
        } else {
            (binding() as UserCenterBaseBinding).llLogout.visibility = View.GONE
        }
    }

}
