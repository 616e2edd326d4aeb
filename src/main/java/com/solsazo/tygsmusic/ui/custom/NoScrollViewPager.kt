/*
 * Lets a ViewPager follow swipes only while canScroll is true. The flag starts false and is read
 * on every touch event, so it can be toggled at any time.
 */
package com.solsazo.tygsmusic.ui.custom

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class NoScrollViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Returning false leaves touches to child views instead of starting a page drag.
        return if (canScroll) super.onInterceptTouchEvent(ev) else false
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if (canScroll) super.onTouchEvent(ev) else false
    }

    /**
     * Set to true to enable scroll, false to disable scrolling for the viewpager
     */
    var canScroll: Boolean = false
        set(enable: Boolean) {
            field = enable
        }
}
