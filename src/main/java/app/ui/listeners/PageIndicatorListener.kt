/*
 * Banner page listener that reacts only to page selection.
 */
package app.ui.listeners

import com.solsazo.tygsmusic.ui.custom.BannerIndicator
import com.youth.banner.listener.OnPageChangeListener

/** Moves the banner's dot indicator to the selected page. */
class PageIndicatorListener(private val indicator: BannerIndicator) : OnPageChangeListener {
    /**
     * Scroll progress is ignored, so the dot jumps rather than slides.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        indicator.selectedIndex = position
        // invalidate requests a redraw with the new index.
        indicator.invalidate()
    }

    override fun onPageScrollStateChanged(state: Int) {}
}
