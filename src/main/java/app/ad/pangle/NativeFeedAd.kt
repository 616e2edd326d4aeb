/*
 * Loads one Pangle feed ad. When the slot auto-shows, it builds the ad's view by hand from a
 * layout resource: title, description, image, icon, a call-to-action button and a dislike control.
 * Loading passes the same gate as the other loaders. The loaded ad is kept in nativeAd, the
 * listener is told, and the inflated view is registered with the SDK so that
 * NativeAdInteractionListener and NativeDislikeCallback receive show, click and dislike events.
 * The lifecycle overrides log Firebase events and, other than destroy, call releaseResources with
 * the current ad and slot.
 */
package app.ad.pangle

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.TTImage
import com.bytedance.sdk.openadsdk.TTNativeAd
import com.google.firebase.analytics.FirebaseAnalytics
import com.solsazo.tygsmusic.R
import app.ui.util.ClickDispatcher
import ad.facebook.AnalyticsLogger
import ad.load.BaseAdLoader
import ads.limit.AdClickLimiter
import app.ads.loader.AdLoadInfo
import listener.AdEventListener
import debug.DebugFlags

class NativeFeedAd(
    context: Context, adSlot: AdLoadInfo, listener: AdEventListener?
) : BaseAdLoader(context, adSlot, listener) {

    /**
     * Replaced by each successful load; nothing in this class clears it.
     */
    var nativeAd: TTNativeAd? = null

    override fun loadAd(isReload: Boolean) {
        // Unless the flag is set, ads are loaded only for installs from Google Play
        val allowed = listener?.canShow() != false && (DebugFlags.isDebug || run {
            val applicationContext = context.applicationContext
            val fromGooglePlay = applicationContext.packageManager
                .getInstallerPackageName(applicationContext.packageName) == "com.android.vending"
            AnalyticsLogger.logBoolean(
                "result", fromGooglePlay, FirebaseAnalytics.getInstance(applicationContext), "GooglePlayChecker"
            )
            fromGooglePlay
        })
        // A refusal is reported with code -1, and no request is sent.
        if (!allowed) {
            listener?.handleLoadError(-1, "startLoadAd but is limit")
            return
        }

        TTAdSdk.getAdManager().createAdNative(context)
            .loadFeedAd(
                AdSlot.Builder()
                    .setCodeId(adSlot.adName)
                    .setImageAcceptedSize(600, 257)
                    .setNativeAdType(1)
                    .setAdCount(1)
                    .build(), object : TTAdNative.FeedAdListener {
                    override fun onError(code: Int, message: String?) {
                        listener?.handleLoadError(code, message)
                    }

                    override fun onFeedAdLoad(ads: List<TTFeedAd>?) {
                        // A null or empty list, or a null first entry, returns without notifying
                        // the listener.
                        if (ads.isNullOrEmpty() || ads[0] == null) return

                        nativeAd = ads[0]
                        listener?.onAdLoaded()

                        if (adSlot.autoShow) {
                            val container = adSlot.adContainer
                            // When isLoadOver() is true, the ad stays stored but no view is built.
                            if (isLoadOver()) {
                            } else if (nativeAd != null) {
                                // adSlot.refreshInterval is used as the layout resource id. The
                                // layout must contain every id looked up below, or binding throws
                                // on a missing view.
                                val layoutResId = adSlot.refreshInterval
                                val view: View =
                                    LayoutInflater.from(context).inflate(layoutResId, container, false)
                                container?.removeAllViews()
                                container?.addView(view)

                                nativeAd?.let { ad ->
                                    view.findViewById<TextView>(R.id.tv_native_ad_title).run {
                                        text = ad.title
                                    }
                                    view.findViewById<TextView>(R.id.tv_native_ad_desc).run {
                                        text = ad.description
                                    }

                                    val dislikeView: ImageView = view.findViewById(R.id.img_native_dislike)
                                    // context must be an Activity here; the cast throws
                                    // ClassCastException for any other context.
                                    val dislikeDialog: TTAdDislike? =
                                        ad.getDislikeDialog(context as Activity)
                                    // Picking a dislike reason empties the slot's container
                                    // through NativeDislikeCallback. ClickDispatcher receives the
                                    // dialog, which may be null.
                                    dislikeDialog?.setDislikeInteractionCallback(
                                        NativeDislikeCallback(
                                            this@NativeFeedAd
                                        )
                                    )
                                    dislikeView.setOnClickListener(
                                        ClickDispatcher(
                                            dislikeDialog
                                        )
                                    )

                                    // Only the first image is shown, and only when it is non-null
                                    // and valid; otherwise iv_native_image keeps whatever the
                                    // layout set.
                                    if (ad.imageList != null && !ad.imageList.isEmpty()) {
                                        val imageList: TTImage? = ad.imageList[0]
                                        if (imageList != null && imageList.isValid) {
                                            view.findViewById<ImageView>(R.id.iv_native_image).run {
                                                Glide.with(this@NativeFeedAd.context).load(imageList.imageUrl)
                                                    .into(this)
                                            }
                                        }
                                    }

                                    // The icon is loaded the same way, but only when it is present
                                    // and valid.
                                    ad.icon?.let { icon ->
                                        if (icon.isValid) {
                                            view.findViewById<ImageView>(R.id.iv_native_icon).run {
                                                Glide.with(this@NativeFeedAd.context).load(icon.imageUrl)
                                                    .into(this)
                                            }
                                        }
                                    }

                                    // The button text follows the interaction type: download,
                                    // browser or landing page, and dial each get their own string,
                                    // and any other type hides the button. For example, a
                                    // landing-page ad shows tt_native_banner_view.
                                    val creativeButton = view.findViewById<Button>(R.id.btn_native_creative)
                                    creativeButton.run {
                                        when (ad.interactionType) {
                                            TTAdConstant.INTERACTION_TYPE_DOWNLOAD -> {
                                                setVisibility(View.VISIBLE)
                                                text = this@NativeFeedAd.context.getString(R.string.tt_native_banner_download)
                                            }
                                            TTAdConstant.INTERACTION_TYPE_BROWSER, TTAdConstant.INTERACTION_TYPE_LANDING_PAGE -> {
                                                setVisibility(View.VISIBLE)
                                                text = this@NativeFeedAd.context.getString(R.string.tt_native_banner_view)
                                            }
                                            TTAdConstant.INTERACTION_TYPE_DIAL -> {
                                                setVisibility(View.VISIBLE)
                                                text = this@NativeFeedAd.context.getString(R.string.tt_native_banner_call)
                                            }
                                            else -> setVisibility(View.GONE)
                                        }
                                    }

                                    // The inflated root must be a ViewGroup for this cast. The
                                    // whole view is passed as the first view list and the button
                                    // as the second, together with dislikeView and a
                                    // NativeAdInteractionListener that forwards show and clicks to
                                    // the listener.
                                    ad.registerViewForInteraction(
                                        view as ViewGroup,
                                        ArrayList<View>().apply {
                                            add(view)
                                        },
                                        ArrayList<View>().apply {
                                            add(creativeButton)
                                        }, dislikeView, NativeAdInteractionListener(
                                            this@NativeFeedAd
                                        )
                                    )
                                }
                            }
                        }
                    }
                })
    }

    override fun onAdLoaded() {
        releaseResources(nativeAd, adSlot)
        FirebaseAnalytics.getInstance(context).logEvent("ad_tt_native_loaded", Bundle().apply {
            fillBundle(this)
        })
    }

    override fun onAdShow() {
        shown = true
        releaseResources(nativeAd, adSlot)
        FirebaseAnalytics.getInstance(context).logEvent("ad_tt_native_show", Bundle().apply {
            fillBundle(this)
        })
    }

    /**
     * Logs the click before counting it with AdClickLimiter.
     */
    override fun onClick() {
        releaseResources(nativeAd, adSlot)
        FirebaseAnalytics.getInstance(context).logEvent("ad_tt_native_click", Bundle().apply {
            fillBundle(this)
        })
        AdClickLimiter.recordClick()
    }

    override fun onAdClose() {
        releaseResources(nativeAd, adSlot)
    }

    override fun destroy() {
        listener?.reset()
    }

    /**
     * Resets, then releases resources and logs ad_tt_native_failed. Code and msg go through string
     * templates, so null values appear as "null".
     */
    override fun handleLoadError(code: Int?, msg: String?) {
        reset()

        "onAdLoadError = ${code}__$msg"

        releaseResources(nativeAd, adSlot)
        FirebaseAnalytics.getInstance(context).logEvent("ad_tt_native_failed", Bundle().apply {
            fillBundle(this)
            putString("error_code", "$code")
            putString("error_msg", "$msg")
        })
    }

    override fun reset() {
        super.reset()
        releaseResources(nativeAd, adSlot)
    }

    /**
     * Returns true in every case after the base check, the resource release and the is_ad_can_show
     * event; the base result is not used.
     */
    override fun canShow(): Boolean {
        super.canShow()
        releaseResources(nativeAd, adSlot)
        FirebaseAnalytics.getInstance(context).logEvent("is_ad_can_show", Bundle().apply {
            fillBundle(this)
        })
        return true
    }
}
