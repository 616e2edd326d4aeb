/*
 * Creates a WebView in code once data loads, adds it to the container and loads the address from
 * the arguments. The back button is handled by ClickDispatcher.
 */
package com.solsazo.tygsmusic.ui.setting

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import app.binding.WebPlayerBaseBinding
import app.ui.util.ClickDispatcher
import com.gyf.immersionbar.ImmersionBar
import com.solsazo.tygsmusic.R
import dagger.hilt.android.AndroidEntryPoint

/** Shows the page whose address comes in the "url" argument. */
@AndroidEntryPoint
class WebFragment : Hilt_WebFragment<WebPlayerBaseBinding>() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun getLayoutId() = R.layout.fragment_web

    override fun initView(view: View, savedInstanceState: Bundle?) {
        ImmersionBar.setTitleBar(this, binding.titleInclude.rootLayout)
        binding.titleInclude.backButton.setOnClickListener(ClickDispatcher(this))
    }

    override fun initData() {
        val webView = WebView(requireContext())
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.webViewClient = WebViewClient()
        binding.webContainer.addView(webView)
        // If there are no arguments or no "url" key, the elvis return leaves the empty WebView in
        // the container.
        webView.loadUrl(arguments?.getString("url") ?: return)
    }
}
