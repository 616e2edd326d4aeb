package settings

import com.solsazo.tygsmusic.ui.setting.SettingFragment

/** Runs when the cache is cleared: shows the new cache size. */
class SettingTaskCallback(private val fragment: SettingFragment) : () -> Unit {
    override fun invoke() {
        fragment.showCacheSize()
    }
}
