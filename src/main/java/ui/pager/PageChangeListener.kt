/*
 * Overrides nothing, so every page event falls through to ViewPager2's empty defaults.
 */
package ui.pager

import androidx.viewpager2.widget.ViewPager2

class PageChangeListener : ViewPager2.OnPageChangeCallback()
