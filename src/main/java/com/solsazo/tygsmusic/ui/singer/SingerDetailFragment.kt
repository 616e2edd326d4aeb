/*
 * Shows a singer's detail screen: a collapsing header above a pager with a songs tab and an about
 * tab. initData reads the singer id from the arguments and launches two requests on netViewModel's
 * viewModelScope, one for the singer info and one for the song list, attaching success and error
 * callbacks to each holder after launch. initView lays out the pager and tabs, swaps which of the
 * two subscribe buttons is shown as the app bar expands or collapses, and sends subscribe clicks
 * through a login check. The companion builds the arguments, starts subscribe or unsubscribe
 * requests, and writes the resulting state to both buttons.
 */
package com.solsazo.tygsmusic.ui.singer

import com.solsazo.tygsmusic.ui.base.BaseFragment
import android.os.Bundle
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.google.android.material.appbar.AppBarLayout
import com.solsazo.tygsmusic.R
import com.solsazo.tygsmusic.logic.bean.SingerInfo
import com.solsazo.tygsmusic.logic.bean.ListData
import com.solsazo.tygsmusic.logic.bean.SongInfo
import app.apicall.GetSingerDetailCall
import app.apicall.SingerDetailSongCall
import app.apicall.SongListViewModel
import appbar.AppBarStateChangeListener
import app.callback.RunnableDispatcher
import dagger.hilt.android.AndroidEntryPoint
import app.binding.SingerDetailBinding
import app.singer.ErrorLogFallback
import app.singer.LogErrorHandler
import app.singer.NoDragAppBarBehavior
import app.singer.SingerDetailBinder
import app.singer.SingerRecordsObserver
import app.singer.SubscribeDetailHandler
import app.singer.SubscribeDetailResult
import app.singer.UnsubscribeDetailHandler
import app.singer.UnsubscribeDetailResult
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.ui.util.ClickDispatcher
import androidx.fragment.app.RequestHolder
import app.session.UserSessionManager
import com.angcyo.tablayout.delegate.ViewPager1Delegate
import com.gyf.immersionbar.ImmersionBar

/**
 *@描述：歌手详情
 */
@AndroidEntryPoint
class SingerDetailFragment : Hilt_SingerDetailFragment<SingerDetailBinding>() {
    override fun getLayoutId() = R.layout.fragment_singer_detail
    @Inject
    lateinit var userManager: UserSessionManager

    /**
     * Stays -1 only when arguments is null; Bundle.getInt returns 0 for a missing key.
     */
    private var currentSingerId = -1
    /**
     * Uses this fragment as the owner; both child tabs ask for the same type with
     * requireParentFragment, so all three share this one instance.
     */
    val viewModel by viewModels<SongListViewModel>()
    override fun initData() {
        currentSingerId = arguments?.getInt("singerId") ?: -1
        val model = netViewModel
        val singerId = currentSingerId
        val request = RequestHolder<SingerInfo>(11)
        // The call object runs as the coroutine body inside netViewModel's viewModelScope, so it
        // is cancelled when that ViewModel is cleared; the returned Job is stored on the holder.
        request.job = model.viewModelScope.launch(block = GetSingerDetailCall(request, null, model, singerId))
        request.onSuccess = SingerDetailBinder(this)
        request.onError = LogErrorHandler
        val songModel = netViewModel
        val songSingerId = currentSingerId
        val songRequest = RequestHolder<ListData<SongInfo>>(11)
        // Second request, for the singer's songs, with the same id and the extra arguments 1 and
        // -1 passed unchanged.
        songRequest.job = songModel.viewModelScope.launch(
            block = SingerDetailSongCall(songRequest, null, songModel, songSingerId, 1, -1)
        )
        songRequest.onSuccess = SingerRecordsObserver(this)
        songRequest.onError = ErrorLogFallback
    }


    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Both the coordinator layout and the info layout are offset for the status bar, so the
        // header content does not sit under it.
        ImmersionBar.setTitleBar(this,mBinding.coordinatorLayout)
        ImmersionBar.setTitleBar(this,mBinding.infoLayout)
        mBinding.backButton.setOnClickListener(ClickDispatcher(this))
        // List order fixes page order: position 0 is the songs tab, position 1 the about tab.
        val list = ArrayList<Fragment>()
        list.add(SingerDetailSongFragment())
        list.add(SingerDetailAboutFragment())
        mBinding.viewPager.adapter =
            DetailPagerAdapter(list, childFragmentManager)

        // Only one subscribe button is visible at a time: expanded shows the one in titleInclude
        // and hides the title, collapsed shows the standalone one with the title, and any other
        // state (mid-scroll or null) falls back to the expanded layout.
        mBinding.appBarLayout.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout?, state: State?) {
                when (state) {
                    State.EXPANDED -> {
                        mBinding.titleInclude.subscribeButton.visibility = View.VISIBLE
                        mBinding.subscribeButton.visibility = View.GONE
                        mBinding.titleView.visibility = View.GONE
                    }

                    State.COLLAPSED -> {
                        mBinding.titleInclude.subscribeButton.visibility = View.GONE
                        mBinding.subscribeButton.visibility = View.VISIBLE
                        mBinding.titleView.visibility = View.VISIBLE
                    }

                    else -> {
                        mBinding.titleInclude.subscribeButton.visibility = View.VISIBLE
                        mBinding.subscribeButton.visibility = View.GONE
                        mBinding.titleView.visibility = View.GONE

                    }
                }
            }

        })
        mBinding.tabLayout.setupViewPager(ViewPager1Delegate(mBinding.viewPager, mBinding.tabLayout))

        // Both buttons get the same handlers; a logged-out user gets the login dialog, and a click
        // before singerInfo is bound does nothing.
        mBinding.titleInclude.subscribeButton.apply {
            onSubscribeClick = {
                if (userManager.isUserLoggedIn) {
                    mBinding.singerInfo?.let {
                        bindSubscribeAction(this@SingerDetailFragment, it)
                    }
                } else {
                    userManager.showLoginDialog(requireActivity())
                }
            }

            onUnsubscribeClick = {
                if (userManager.isUserLoggedIn) {
                    mBinding.singerInfo?.let {
                        bindUnsubscribeAction(this@SingerDetailFragment, it)
                    }
                } else {
                    userManager.showLoginDialog(requireActivity())
                }
            }
        }

        mBinding.subscribeButton.apply {
            onSubscribeClick = {
                if (userManager.isUserLoggedIn) {
                    mBinding.singerInfo?.let {
                        bindSubscribeAction(this@SingerDetailFragment, it)
                    }
                } else {
                    userManager.showLoginDialog(requireActivity())
                }
            }

            onUnsubscribeClick = {
                if (userManager.isUserLoggedIn) {
                    mBinding.singerInfo?.let {
                        bindUnsubscribeAction(this@SingerDetailFragment, it)
                    }
                } else {
                    userManager.showLoginDialog(requireActivity())
                }
            }
        }
        // Starts hidden until the offset listener reports a state.
        mBinding.titleInclude.subscribeButton.visibility = View.GONE
        val layoutParams = mBinding.appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
        // The cast is nullable, so the drag callback is only installed when the layout params
        // already carry an AppBarLayout.Behavior.
        val behavior = layoutParams.behavior as AppBarLayout.Behavior?
        behavior?.setDragCallback(NoDragAppBarBehavior())
    }




    /**
     * Serves prebuilt fragment instances; with BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the page
     * on screen is moved to RESUMED.
     */
    class DetailPagerAdapter(
        private val fragments: List<Fragment>,
        fragmentManager: FragmentManager
    ) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount(): Int {
            return fragments.size
        }

        override fun getItem(position: Int): Fragment {
            // Returns the instance at that index from the list rather than creating a new one.
            return fragments[position]
        }

    }

    companion object {
        /**
         * The key must match the one initData reads, or the id falls back to 0.
         */
        fun newArguments(singerId: Int): Bundle {
            val args = Bundle()
            args.putInt("singerId", singerId)
            return args
        }

        fun bindSubscribeAction(
            fragment: SingerDetailFragment,
            bean: SingerInfo
        ) {
            // The request holder returned by subscribeSinger gets its callbacks here; both
            // callbacks receive the bean and the fragment.
            val request = fragment.netViewModel.subscribeSinger(bean.singerId)
            request.onSuccess = SubscribeDetailHandler(bean, fragment)
            request.onError = SubscribeDetailResult(bean, fragment)
        }

        fun bindUnsubscribeAction(
            fragment: SingerDetailFragment,
            bean: SingerInfo,
        ) {
            // Mirrors bindSubscribeAction using unSubscribeSinger and the unsubscribe handlers.
            val request = fragment.netViewModel.unSubscribeSinger(bean.singerId)
            request.onSuccess = UnsubscribeDetailHandler(bean, fragment)
            request.onError = UnsubscribeDetailResult(bean, fragment)

        }

        /**
         * Writes the state to both buttons so whichever one the app bar state shows stays correct.
         */
        fun applySubscribeState(fragment: SingerDetailFragment, isSubscribed: Boolean) {
            fragment.mBinding.titleInclude.subscribeButton.setSubscribed(isSubscribed)
            fragment.mBinding.subscribeButton.setSubscribed(isSubscribed)
        }
    }



    override fun onStart() {
        super.onStart()
        // Posted to bannerContainer's queue, so the dispatcher runs after onStart returns instead
        // of inline.
        mBinding.bannerContainer.post(RunnableDispatcher(this))
    }
}
