/*
 * Settings screen. It binds the title bar's back button and three rows to SettingClickListener
 * instances that differ only by an index. Once data loads, it fills in the cache size and the
 * version name. showCacheSize is public and can be called again to refresh the size text.
 */
package com.solsazo.tygsmusic.ui.setting

import android.os.Bundle
import android.text.format.Formatter
import android.view.View
import app.binding.SettingsBaseBinding
import app.util.FileUtils
import com.gyf.immersionbar.ImmersionBar
import com.solsazo.tygsmusic.R
import dagger.hilt.android.AndroidEntryPoint
import settings.SettingClickListener

/** Settings page: clear the cache, open the privacy and terms pages, show the version. */
@AndroidEntryPoint
class SettingFragment : Hilt_SettingFragment<SettingsBaseBinding>() {
    override fun getLayoutId() = R.layout.fragment_setting

    override fun initView(view: View, savedInstanceState: Bundle?) {
        ImmersionBar.setTitleBar(this, binding.titleBar.rootLayout)
        binding.titleBar.titleText.text = getString(R.string.user_setting)
        // Index 0 is the back button and indexes 1 to 3 are the rows below; each
        // SettingClickListener receives this fragment and its own index.
        binding.titleBar.backButton.setOnClickListener(SettingClickListener(this, 0))
        binding.llCleanCache.setOnClickListener(SettingClickListener(this, 1))
        binding.llUserPrivacy.setOnClickListener(SettingClickListener(this, 2))
        binding.llUserProtocol.setOnClickListener(SettingClickListener(this, 3))
    }

    override fun initData() {
        showCacheSize()
        // Reads versionName from this app's own PackageInfo; flags 0 requests no extra package
        // data.
        binding.tvVersion.text = requireContext().packageManager.getPackageInfo(requireContext().packageName, 0).versionName
    }

    fun showCacheSize() {
        // Adds the internal and external cache directories. externalCacheDir is null when shared
        // storage is unavailable, and that null is passed to FileUtils.calculateSize as it is.
        val size = FileUtils.calculateSize(requireContext().cacheDir) + FileUtils.calculateSize(requireContext().externalCacheDir)
        // Turns the byte total into a short human-readable string in kB or MB units.
        binding.tvCacheSize.text = Formatter.formatFileSize(requireContext(), size)
    }
}
