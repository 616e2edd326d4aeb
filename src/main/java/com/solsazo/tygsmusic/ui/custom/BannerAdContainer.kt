/*
 * Hosts an ad view inside a FrameLayout that starts with an inflated placeholder layout on a white
 * background. applyAdStyle sets the container height and placeholder image by ad type. The
 * overridden addView hides the placeholder text and image as soon as a second child, the real ad
 * view, is added, so the placeholder must stay the first child.
 */
package com.solsazo.tygsmusic.ui.custom

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.solsazo.tygsmusic.R
import util.CollectionUtils

/**
 * ============================================================================
 * 文件说明：广告位容器布局（接入广告视图的 Host）
 * ----------------------------------------------------------------------------
 * 用途与背景：
 * - 统一管理广告容器的样式与占位图，根据广告类型动态调整高度与占位图资源
 * - 在挂载真实广告 View 时自动隐藏占位文案与图片，避免视觉重叠
 * ============================================================================
 *
 */
class BannerAdContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        // The layout is inflated without attaching and then added explicitly. It goes through the
        // overridden addView while childCount is 0, so the placeholder stays visible.
        LayoutInflater.from(context).inflate(R.layout.banner_ad_container, this, false).also {
            addView(it)
        }
        // 统一白底背景，避免与上层背景叠加产生灰阶差异
        setBackgroundColor(Color.parseColor("#ffffff"))
    }

    fun applyAdStyle(type: Int) {
        when (type) {
            3, 7 -> {
                // Assigning layoutParams back, not just mutating them, makes the view request a
                // new layout. This needs layout params to exist already, so call it after the view
                // has a parent or was inflated from XML.
                layoutParams = layoutParams.apply {
                    height = CollectionUtils.dpToPx(80)
                }
                findViewById<ImageView>(R.id.iv_ad_placeholder).setImageResource(R.drawable.pic_native_banner_common_placeholder)
            }

            // Types 5, 9, 15 and 17 get the same 50dp banner look as every unlisted type below;
            // only 3 and 7 get 80dp with the native placeholder.
            5, 9, 15, 17 -> {
                layoutParams = layoutParams.apply {
                    height = CollectionUtils.dpToPx(50)
                }
                findViewById<ImageView>(R.id.iv_ad_placeholder).setImageResource(R.drawable.pic_banner_common_placeholder)
            }

            else -> {
                layoutParams = layoutParams.apply {
                    height = CollectionUtils.dpToPx(50)
                }
                findViewById<ImageView>(R.id.iv_ad_placeholder).setImageResource(R.drawable.pic_banner_common_placeholder)
            }
        }
    }

    /**
     * 当向容器添加真实广告 View 时，自动隐藏占位文案与图片，避免遮挡。
     */
    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        // 容器内已有占位布局时，再添加的 View 为广告 View，此时隐藏占位提示文案
        if (childCount == 1) {
            // This runs only when exactly one child exists, so adding a third child changes
            // nothing here.
            findViewById<View>(R.id.tv_ad_content).visibility = View.GONE
            findViewById<View>(R.id.iv_ad_placeholder).visibility = View.GONE
        }
        super.addView(child, index, params)
    }

}
