/*
 * Builds the home screen: a list whose header is a banner view, filled by two independent network
 * requests, plus a native ad loaded into the top container. initView wires the adapter, banner
 * header and retry listener. loadPageData then launches the banner request and the section
 * request. Each request clears its own pending flag in both its success and error callbacks. Those
 * shared flags let showEmptyStateIfNeeded wait until both requests have settled before it picks
 * the error or content view.
 */
package com.solsazo.tygsmusic.ui.home

import app.home.BannerBinder
import app.home.HomeSectionAdapter
import app.home.PlateOneProvider
import app.home.PlateThreeProvider
import app.home.PlateTwoProvider
import app.home.SingerPlateProvider
import ads.AdManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.solsazo.tygsmusic.R
import app.binding.BannerListBaseBinding as FragmentHomeBinding
import app.binding.BannerBindingBase as ItemHomeBannerBinding
import kotlinx.coroutines.launch
import app.ui.util.ClickDispatcher
import placement.AdPlacement
import androidx.fragment.app.RequestHolder
import com.solsazo.tygsmusic.logic.bean.HomeDataInfo
import com.gyf.immersionbar.ImmersionBar

class HomeFragment : Hilt_HomeFragment() {

    companion object {
        const val ZERO_VALUE = 0

        // Shows the empty state once both requests have finished and the list is still empty.
        private fun showEmptyStateIfNeeded(self: HomeFragment) {
            // The request that finishes second decides. For example, if banners succeed first,
            // nothing changes; if the list then fails with no rows, the error view is shown.
            if (!self.isBannerPending && !self.isListPending) {
                // This checks only the adapter's section rows, not the banner binder's banners.
                if (self.homeAdapter.data.isEmpty()) {
                    (self.binding as FragmentHomeBinding).multipleView.showError()
                }
                else (self.binding as FragmentHomeBinding).multipleView.showContent()
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_home

    private lateinit var homeAdapter: HomeSectionAdapter
    private lateinit var bannerProvider: BannerBinder
    private lateinit var bannerBinding: ItemHomeBannerBinding

    /**
     * Set to true at the start of each loadPageData, and cleared by the matching request's success
     * or error callback.
     */
    private var isBannerPending = true
    private var isListPending = true

    override fun initData() {
        AdManager.getInstance().loadAd(
            AdPlacement.HOME,
            requireActivity(),
            "P50",
            false,
            0,
            R.layout.google_native_banner_ad_layout,
            R.layout.facebook_native_banner_layout,
            ZERO_VALUE,
            (binding as FragmentHomeBinding).adContainer,
            true,
            { },
        )
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        ImmersionBar.setTitleBar(this, (binding as FragmentHomeBinding).adContainer)
        val listBinding = binding as FragmentHomeBinding

        listBinding.rvList.layoutManager = LinearLayoutManager(requireContext())
        homeAdapter = HomeSectionAdapter(this@HomeFragment, netViewModel)

        bannerBinding = DataBindingUtil.inflate(
            LayoutInflater.from(requireContext()),
            R.layout.item_home_banner,
            null,
            false
        )
        homeAdapter.addHeaderView(bannerBinding.root)

        bannerProvider = BannerBinder(this@HomeFragment)
        // Bound with null so the header exists before any banner data arrives; loadPageData
        // rebinds it with the fetched list.
        bannerProvider.bind(bannerBinding, null)

        listBinding.apply {
            rvList.adapter = homeAdapter
            // Keeps up to 1000 off-screen item views cached rather than recycled.
            rvList.setItemViewCacheSize(1000)
            multipleView.setOnRetryClickListener(ClickDispatcher(this@HomeFragment))
        }
    }

    fun loadPageData() {
        isBannerPending = true
        isListPending = true
        // The loading view appears only when both sections and banners are empty, so a refresh on
        // resume keeps existing content visible.
        if (homeAdapter.data.isEmpty()) {
            val currentBanners = bannerProvider.banners
            if (currentBanners == null || currentBanners.isEmpty()) {
                (binding as FragmentHomeBinding).multipleView.showLoading()
            }
        }

        val bannerModel = netViewModel
        val bannerCall = RequestHolder<List<HomeDataInfo.Banner>>(11)
        bannerCall.job = bannerModel.viewModelScope.launch {
            bannerModel.getBannerList(bannerCall)
        }
        bannerCall.onSuccess = { banners ->
            isBannerPending = false
            bannerProvider.bind(bannerBinding, banners)
            showEmptyStateIfNeeded(this)
        }
        // On failure the previous banners stay bound.
        bannerCall.onError = { _, _ ->
            isBannerPending = false
            showEmptyStateIfNeeded(this)
        }

        val homeModel = netViewModel
        val homeCall = RequestHolder<List<HomeDataInfo>>(11)
        homeCall.job = homeModel.viewModelScope.launch {
            homeModel.getHomePage(homeCall)
        }
        // Each section goes to the provider of its plate: singers, else by style.
        homeCall.onSuccess = {
            isListPending = false
            homeAdapter.setList(it.map { info ->
                when {
                    // The singer check wins over style. For example, style 2 with a singer list
                    // maps to SingerPlateProvider, style 2 without one maps to PlateTwoProvider,
                    // and style 5 maps to PlateThreeProvider.
                    info.singerList != null -> SingerPlateProvider.PlateProviderData(info)
                    info.style == 1 -> PlateOneProvider.PlateProviderData(info)
                    info.style == 2 -> PlateTwoProvider.PlateProviderData(info)
                    else -> PlateThreeProvider.PlateProviderData(info)
                }
            })
            showEmptyStateIfNeeded(this)
        }
        // On failure the old sections are kept.
        homeCall.onError = { _, _ ->
            isListPending = false
            showEmptyStateIfNeeded(this)
        }
    }

    override fun onResume() {
        super.onResume()
        // Each resume re-requests both banners and sections.
        loadPageData()
    }

}
