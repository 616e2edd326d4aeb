/*
 * Profile screen fragment that switches between two included layouts based on UserSessionManager
 * and sends every tap to one listener class. initView wires nine views to
 * UserFragmentClickListener, giving each its own index from 0 to 8. refreshState binds the user
 * info and swaps the visibility of includeLogin and includeUnLogin. onResume shows or hides the
 * user name each time the fragment comes back to the foreground.
 */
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
import app.binding.UserFragmentBinding
import com.gyf.immersionbar.ImmersionBar

@AndroidEntryPoint
class UserFragment : Hilt_UserFragment() {
    /**
     * Hilt injects this when the fragment attaches, so it is ready by the time initView,
     * refreshState and onResume read it.
     */
    @Inject
    lateinit var userManager: UserSessionManager
    companion object {
        const val defaultValue = 0
    }
    override fun getLayoutId() = R.layout.fragment_user
    /**
     * When logged in, user info is bound, includeLogin is hidden and includeUnLogin is shown. The
     * other branch reverses both, so exactly one of the two layouts is visible after each call.
     */
    override fun refreshState() {
        if (userManager.isUserLoggedIn()) {
            (binding() as UserCenterBaseBinding).setUserInfo(userManager.userInfo)
            (binding() as UserCenterBaseBinding).includeLogin.root.visibility = View.GONE
            (binding() as UserCenterBaseBinding).includeUnLogin.root.visibility = View.VISIBLE
        } else {
            (binding() as UserCenterBaseBinding).includeLogin.root.visibility = View.VISIBLE
            (binding() as UserCenterBaseBinding).includeUnLogin.root.visibility = View.GONE
        }
    }

    /**
     * The index is the only thing that tells the nine listeners apart, so renumbering any of them
     * changes which action that view triggers.
     */
    override fun initView(view: View, savedInstanceState: Bundle?) {
        ImmersionBar.setTitleBar(this, (binding() as UserCenterBaseBinding).flContainer)
        ImmersionBar.setTitleBar(this, (binding() as UserFragmentBinding).boundView1)
        (binding() as UserCenterBaseBinding).includeLogin.tvLogin.setOnClickListener(
            UserFragmentClickListener(this, 0)
        )
        (binding() as UserCenterBaseBinding).functionSixth.setOnClickListener(
            UserFragmentClickListener(this, 1)
        )
        (binding() as UserCenterBaseBinding).functionSecond.setOnClickListener(
            UserFragmentClickListener(this, 2)
        )
        (binding() as UserCenterBaseBinding).functionFirst.setOnClickListener(
            UserFragmentClickListener(this, 3)
        )
        (binding() as UserCenterBaseBinding).functionThird.setOnClickListener(
            UserFragmentClickListener(this, 4)
        )
        (binding() as UserCenterBaseBinding).functionFourth.setOnClickListener(
            UserFragmentClickListener(this, 5)
        )
        (binding() as UserCenterBaseBinding).functionFifth.setOnClickListener(
            UserFragmentClickListener(this, 6)
        )
        (binding() as UserCenterBaseBinding).ivHead.setOnClickListener(
            UserFragmentClickListener(this, 7)
        )
        (binding() as UserCenterBaseBinding).tvUserName.setOnClickListener(
            UserFragmentClickListener(this, 8)
        )
    }

    override fun initData() {
    }

    /**
     * Runs on every resume, so the name's visibility follows the current session even when
     * refreshState has not run since the last login change.
     */
    override fun onResume() {
        super.onResume()
        if (userManager.isUserLoggedIn()) {
            (binding() as UserCenterBaseBinding).tvUserName.visibility = View.VISIBLE
        } else {
            (binding() as UserCenterBaseBinding).tvUserName.visibility = View.GONE
        }
    }

}
