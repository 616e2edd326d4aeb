/*
 * Binds a list of home banners into a banner view. It rebuilds the image adapter and page
 * indicator only when the list's string form differs from the one bound last. The last bound list
 * is kept in banners, so repeated bind calls with equal content leave the current adapter
 * untouched. Each page loads its bgImage with Glide, center-cropped with 8dp rounded corners.
 * Banner clicks go to a TaskDispatcher built around this binder.
 */
package app.home

import androidx.fragment.app.Fragment
import app.binding.BannerBindingBase
import app.dispatch.TaskDispatcher
import app.ui.listeners.PageIndicatorListener
import util.CollectionUtils
import com.solsazo.tygsmusic.logic.bean.HomeDataInfo
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.listener.OnBannerListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory

class BannerBinder(@JvmField val fragment: Fragment) {

    /**
     * Last list passed to bind; starts null and is replaced only when the incoming list's text
     * differs.
     */
    var banners: List<HomeDataInfo.Banner>? = null

    fun bind(plateViewBase: BannerBindingBase, banners: List<HomeDataInfo.Banner>?): Unit =
        plateViewBase.banner.run {
            // Runs on every call, even when the list turns out unchanged and nothing else is
            // rebuilt.
            viewPager2.getChildAt(0).isNestedScrollingEnabled = false
            // Equality is by toString, so two lists whose elements print the same count as equal.
            // A null stored list and a null argument both print "null", so no adapter is created
            // in that case.
            if (this@BannerBinder.banners.toString() != banners.toString()) {
                this@BannerBinder.banners = banners
                adapter = object : BannerImageAdapter<HomeDataInfo.Banner>(banners) {

                    override fun onBindView(
                        holder: BannerImageHolder, data: HomeDataInfo.Banner, position: Int, size: Int
                    ) {
                        Glide.with(fragment.requireActivity())
                            .load(data.bgImage)
                            .transition(
                                DrawableTransitionOptions.withCrossFade(
                                    DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(false).build()
                                )
                            )
                            .diskCacheStrategy(DiskCacheStrategy.DATA)
                            .skipMemoryCache(false)
                            .transform(CenterCrop(), RoundedCorners(CollectionUtils.dpToPxFloat(8f).toInt()))
                            .into(holder.imageView)
                    }
                }.apply {
                    setOnBannerListener(TaskDispatcher(this@BannerBinder) as OnBannerListener<HomeDataInfo.Banner>)
                }
                plateViewBase.bannerIndicator.run {
                    // Dot count is the adapter's item count minus two; for example, an adapter
                    // reporting 5 items gives 3 dots.
                    count = adapter!!.itemCount - 2
                    // Ties the indicator to page changes through a PageIndicatorListener wrapping
                    // it, then requests layout so the new count is measured.
                    addOnPageChangeListener(PageIndicatorListener(this))
                    requestLayout()
                }
            }
        }
}
