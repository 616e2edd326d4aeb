/*
 * Routes each ad request to one network's loader and keeps one loader manager per slot. loadAd
 * looks up the placement's ids in AdConfig in the fixed order FACEBOOK, GOOGLE, TT, IS. It fills
 * an AdLoadInfo for the first non-empty id and stores it, with a listener, in the AdLoadManager
 * kept under adUUID. An existing loader is then updated and reloaded; otherwise a new one is built
 * from the type case that AdTypeMapping derives from the type code. Load outcomes come back
 * through the listener classes, which may close the single shared hint dialog and forward
 * AdNextInfo states to nextCallback.
 */
package ads.core

import ad.facebook.FacebookBannerAd
import ad.facebook.FacebookInterstitialAd
import ad.facebook.NativeAdLoader
import ad.facebook.NativeBannerAdLoader
import android.app.Application
import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.TextView
import ads.ironsource.IronSourceBannerAd
import ads.ironsource.IronSourceInterstitialAd
import ads.manager.AppOpenAdManager
import ads.manager.AutoBannerAd
import ads.manager.BannerAd
import ads.manager.InterstitialAdManager
import ads.manager.NativeAdManager
import ads.manager.RewardedAdManager
import app.ad.pangle.BannerAd as BannerExpressAd
import app.ad.pangle.FullScreenVideoAd
import app.ad.pangle.NativeFeedAd
import app.ads.loader.AdLoadInfo
import app.ads.loader.AdLoadManager
import com.solsazo.tygsmusic.R
import com.mibenia.adcore.AdManager as AdConfig
import com.mibenia.adcore.AdManager.AdCompany
import com.mibenia.adcore.bean.AdNextInfo
import com.mibenia.adcore.bean.AdNextInfo.NextState

/**
 * 广告管理服务
 */
class AdManager {

    /**
     * The one loading-hint dialog shared by all slots: showHintDialog replaces it and
     * dismissHintDialog clears it, so a new hint for one slot also closes the hint of another.
     */
    private var hintDialog      : Dialog?                       = null
    /**
     * One AdLoadManager per adUUID. Entries are added on the first loadAd and never removed here,
     * so a release in closeAd or in the no-ad path leaves the entry for the next loadAd with that
     * key to reuse.
     */
    private val adLoaders       : HashMap<String, AdLoadManager> = HashMap()

    companion object {
        // Process-wide instance, created once on first access under a lock; every listener built
        // in loadAd holds this reference so it can close the hint dialog.
        val instance: AdManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED, initializer = { AdManager() })
    }

    //关闭提示弹窗
    fun dismissHintDialog() {
        // Any exception from dismiss is swallowed, so callers may call this at any time, including
        // when no dialog exists.
        try { hintDialog?.dismiss() ; hintDialog = null } catch (ignored: Exception) { }
    }

    //加载广告
    fun loadAd(
        adUUID             : String,    
        context            : Context,
        placementId        : String,
        showHint           : Boolean,
        timeoutMillis      : Long,
        adWidth            : Int,
        adHeight           : Int,
        refreshInterval    : Int,
        adContainer        : ViewGroup?, 
        autoShow           : Boolean = true,
        nextCallback       : ((AdNextInfo) -> Unit)? = null
    ) {
        // Ids are fetched for all four companies up front, but only the first non-empty one in the
        // branch order below is used; e.g. a placement with both a FACEBOOK and a GOOGLE id loads
        // only the FACEBOOK one.
        val facebookId           = AdConfig.getAdId(AdCompany.FACEBOOK, placementId)
        val googleId             = AdConfig.getAdId(AdCompany.GOOGLE, placementId)
        val ttId                 = AdConfig.getAdId(AdCompany.TT, placementId)
        val isId                = AdConfig.getAdId(AdCompany.IS, placementId)
        //创建广告加载Manager
        var adLoadManager: AdLoadManager? = null
        // Reusing the manager keeps its existing loader, so a second call with the same adUUID
        // updates and reloads that loader instead of building a new one; the context is swapped so
        // the reload uses the caller's current context.
        if(adLoaders.containsKey(adUUID) && null != adLoaders[adUUID]) {
            adLoadManager                = adLoaders[adUUID] as AdLoadManager
            adLoadManager.context        = context                  //修改广告的上下文
        } else {
            adLoadManager                = AdLoadManager(context)
            adLoaders[adUUID]            = adLoadManager
        }
        //根据广告类型，加载广告
        if(!TextUtils.isEmpty(facebookId)) {
            val adType                   = AdConfig.getAdTypeCode(AdCompany.FACEBOOK, placementId)
            // The request carries what the loader and listener need: the id as adName, the type
            // code as priority, the slot's size, refresh interval, container, timeout, and the
            // callback that receives AdNextInfo states.
            val requestItem              = AdLoadInfo()
            requestItem.adName           = facebookId
            requestItem.priority         = adType
            requestItem.posCode          = placementId
            requestItem.adWidth          = adWidth
            requestItem.adHeight         = adHeight
            requestItem.refreshInterval  = refreshInterval
            requestItem.autoShow         = autoShow
            requestItem.adContainer      = adContainer
            requestItem.adCompany        = AdCompany.FACEBOOK
            requestItem.timeoutMillis    = timeoutMillis
            requestItem.nextCallback     = nextCallback

            // The hint opens before loading starts; showHint is also passed as dismissHintOnEvent,
            // so the listener closes the hint on error, close or show only when it was opened
            // here.
            if(showHint) showHintDialog(context)

            // autoShow is passed as the listener's first argument, so FacebookAdListener forwards
            // LOADED to nextCallback only when autoShow is false.
            adLoadManager.setRequest(requestItem, FacebookAdListener(autoShow, requestItem,showHint,this))
            // Reads back the request the manager now holds; an empty adName reports onAdError
            // without touching any loader.
            if(TextUtils.isEmpty(adLoadManager.requestInfo.adName)) {
                adLoadManager.listener?.onAdError()
            } else {
                try {
                    // An existing loader is given the new context, request and listener and
                    // reloaded, whatever type code the new request carries.
                    val loader = adLoadManager.loader
                    if(loader != null) {
                        //已有加载器，更新参数后重新加载
                        loader.update(adLoadManager.context!!, adLoadManager.requestInfo, adLoadManager.adLoadListener)
                        adLoadManager.loader?.loadAd()
                    } else {
                        //按广告类型创建加载器
                        val adTypeCode = adLoadManager.requestInfo.priority
                        // A type code of 0 becomes case -1, which matches no branch, so no loader
                        // is built; loader?.loadAd() then does nothing and no listener event is
                        // sent for this call.
                        val typeCase = if(adTypeCode == 0) -1 else AdLoadManager.AdTypeMapping.caseOf(adTypeCode)
                        // Only cases 1 to 4 build a FACEBOOK loader; any other case leaves loader
                        // null, with the same result as code 0.
                        if(typeCase == 1) {
                            adLoadManager.loader = NativeBannerAdLoader(adLoadManager.context!!, adLoadManager.requestInfo, adLoadManager.adLoadListener)
                        } else if(typeCase == 2) {
                            adLoadManager.loader = FacebookInterstitialAd(adLoadManager.context!!, adLoadManager.requestInfo, adLoadManager.adLoadListener)
                        } else if(typeCase == 3) {
                            adLoadManager.loader = FacebookBannerAd(adLoadManager.context!!, adLoadManager.requestInfo, adLoadManager.adLoadListener)
                        } else if(typeCase == 4) {
                            adLoadManager.loader = NativeAdLoader(adLoadManager.context!!, adLoadManager.requestInfo, adLoadManager.adLoadListener)
                        }
                        adLoadManager.loader?.loadAd()
                    }
                } catch(e: Throwable) {
                    // Any Throwable from update, a constructor or loadAd, including a null context
                    // hitting !!, is reported through the manager's listener as onAdError.
                    adLoadManager.listener?.onAdError()
                }
            }
        } else if(!TextUtils.isEmpty(googleId)) {
            if(showHint) showHintDialog(context)

            val adType                   = AdConfig.getAdTypeCode(AdCompany.GOOGLE, placementId)
            val requestItem              = AdLoadInfo()
            requestItem.adName           = googleId
            requestItem.priority         = adType
            requestItem.posCode          = placementId
            requestItem.adWidth          = adWidth
            requestItem.adHeight         = adHeight
            requestItem.refreshInterval  = refreshInterval
            requestItem.autoShow         = autoShow
            requestItem.adContainer      = adContainer
            requestItem.adCompany        = AdCompany.GOOGLE
            requestItem.timeoutMillis    = timeoutMillis
            requestItem.nextCallback     = nextCallback

            // GOOGLE requests get a GoogleAdListener, whose events map to the same AdNextInfo
            // states as the FACEBOOK listener's.
            adLoadManager.setRequest(requestItem, GoogleAdListener(autoShow, requestItem,showHint,this))
            if(TextUtils.isEmpty(adLoadManager.requestInfo.adName)) {
                adLoadManager.listener?.onAdError()
            } else {
                try {
                    val loader = adLoadManager.loader
                    if(loader != null) {
                        //已有加载器，更新参数后重新加载
                        loader.update(adLoadManager.context!!, adLoadManager.requestInfo, adLoadManager.adLoadListener)
                        adLoadManager.loader?.loadAd()
                    } else {
                        //按广告类型创建加载器
                        val adTypeCode = adLoadManager.requestInfo.priority
                        // Cases 5 and 6 both build NativeAdManager; cases 5 to 11 are the only
                        // ones handled here, and code 0 or any other case builds nothing.
                        when(if(adTypeCode != 0) AdLoadManager.AdTypeMapping.caseOf(adTypeCode) else -1) {
                            5 -> adLoadManager.loader = NativeAdManager(adLoadManager.context!!, adLoadManager.requestInfo, adLoadManager.adLoadListener)
                            6 -> adLoadManager.loader = NativeAdManager(adLoadManager.context!!, adLoadManager.requestInfo, adLoadManager.adLoadListener)
                            7 -> adLoadManager.loader = InterstitialAdManager(adLoadManager.context!!, adLoadManager.requestInfo, adLoadManager.adLoadListener)
                            8 -> adLoadManager.loader = BannerAd(adLoadManager.context!!, adLoadManager.requestInfo, adLoadManager.adLoadListener)
                            9 -> adLoadManager.loader = AutoBannerAd(adLoadManager.context!!, adLoadManager.requestInfo, adLoadManager.adLoadListener)
                            10 -> adLoadManager.loader = AppOpenAdManager(adLoadManager.context!!, adLoadManager.requestInfo, adLoadManager.adLoadListener)
                            11 -> adLoadManager.loader = RewardedAdManager(adLoadManager.context!!, adLoadManager.requestInfo, adLoadManager.adLoadListener)
                            else -> { }
                        }
                        adLoadManager.loader?.loadAd()
                    }
                } catch(e: Throwable) {
                    adLoadManager.listener?.onAdError()
                }
            }
        } else if(!TextUtils.isEmpty(ttId)) {
            if(showHint) showHintDialog(context)

            val adType                   = AdConfig.getAdTypeCode(AdCompany.TT, placementId)
            val requestItem              = AdLoadInfo()
            requestItem.adName           = ttId
            requestItem.priority         = adType
            requestItem.posCode          = placementId
            requestItem.adWidth          = adWidth
            requestItem.adHeight         = adHeight
            requestItem.autoShow         = autoShow
            requestItem.refreshInterval  = refreshInterval
            requestItem.adContainer      = adContainer
            requestItem.adCompany        = AdCompany.TT
            requestItem.timeoutMillis    = timeoutMillis
            requestItem.nextCallback     = nextCallback

            // The TT branch also passes a GoogleAdListener, so its events reach nextCallback
            // exactly as GOOGLE events do.
            adLoadManager.setRequest(requestItem, GoogleAdListener(autoShow, requestItem,showHint,this))
            if(TextUtils.isEmpty(adLoadManager.requestInfo.adName)) {
                adLoadManager.listener?.onAdError()
            } else {
                try {
                    val loader = adLoadManager.loader
                    if(loader != null) {
                        //已有加载器，更新参数后重新加载
                        loader.update(adLoadManager.context!!, adLoadManager.requestInfo, adLoadManager.adLoadListener)
                        adLoadManager.loader?.loadAd()
                    } else {
                        //按广告类型创建加载器，SDK缺失时回调失败
                        val adTypeCode = adLoadManager.requestInfo.priority
                        // Only Exception is caught around these constructors. A failure there goes
                        // to adLoadListener.handleLoadError(-1, ...) and leaves loader null, so
                        // load() is skipped. An Error such as NoClassDefFoundError falls through
                        // to the outer catch and onAdError instead.
                        when(if(adTypeCode == 0) -1 else AdLoadManager.AdTypeMapping.caseOf(adTypeCode)) {
                            12 -> {
                                // Context, request and listener are read into locals so that the
                                // catch reports through the same adLoadListener the loader would
                                // have used.
                                val loaderContext = adLoadManager.context!!
                                val requestInfo = adLoadManager.requestInfo
                                val adLoadListener = adLoadManager.adLoadListener
                                adLoadManager.loader = try {
                                    FullScreenVideoAd(loaderContext, requestInfo, adLoadListener)
                                } catch(e: Exception) {
                                    e.printStackTrace()
                                    adLoadListener.handleLoadError(-1, "ad loader initialization failure. maybe no sdk or no resource")
                                    null
                                }
                            }
                            13 -> {
                                val loaderContext = adLoadManager.context!!
                                val requestInfo = adLoadManager.requestInfo
                                val adLoadListener = adLoadManager.adLoadListener
                                adLoadManager.loader = try {
                                    NativeFeedAd(loaderContext, requestInfo, adLoadListener)
                                } catch(e: Exception) {
                                    e.printStackTrace()
                                    adLoadListener.handleLoadError(-1, "ad loader initialization failure. maybe no sdk or no resource")
                                    null
                                }
                            }
                            14 -> {
                                val loaderContext = adLoadManager.context!!
                                val requestInfo = adLoadManager.requestInfo
                                val adLoadListener = adLoadManager.adLoadListener
                                adLoadManager.loader = try {
                                    BannerExpressAd(loaderContext, requestInfo, adLoadListener)
                                } catch(e: Exception) {
                                    e.printStackTrace()
                                    adLoadListener.handleLoadError(-1, "ad loader initialization failure. maybe no sdk or no resource")
                                    null
                                }
                            }
                            else -> { }
                        }
                        adLoadManager.loader?.loadAd()
                    }
                } catch(e: Throwable) {
                    adLoadManager.listener?.onAdError()
                }
            }
        } else if(!TextUtils.isEmpty(isId)) {
            if(showHint) showHintDialog(context)

            // adWidth, adHeight and refreshInterval are not set for IS requests, so they keep
            // whatever values AdLoadInfo starts with.
            val adType                   = AdConfig.getAdTypeCode(AdCompany.IS, placementId)
            val requestItem              = AdLoadInfo()
            requestItem.adName           = isId
            requestItem.priority         = adType
            requestItem.posCode          = placementId
            requestItem.autoShow         = autoShow
            requestItem.adContainer      = adContainer
            requestItem.adCompany        = AdCompany.IS
            requestItem.timeoutMillis    = timeoutMillis
            requestItem.nextCallback     = nextCallback

            adLoadManager.setRequest(requestItem, IronSourceAdListener(autoShow, requestItem,showHint,this))
            if(TextUtils.isEmpty(adLoadManager.requestInfo.adName)) {
                adLoadManager.listener?.onAdError()
            } else {
                try {
                    val loader = adLoadManager.loader
                    if(loader != null) {
                        //已有加载器，更新参数后重新加载
                        loader.update(adLoadManager.context!!, adLoadManager.requestInfo, adLoadManager.adLoadListener)
                        adLoadManager.loader?.loadAd()
                    } else {
                        //按广告类型创建加载器
                        val adTypeCode = adLoadManager.requestInfo.priority
                        val typeCase = if(adTypeCode == 0) -1 else AdLoadManager.AdTypeMapping.caseOf(adTypeCode)
                        // Only cases 15 and 16 build an IS loader; any other case leaves loader
                        // null and nothing loads.
                        if(typeCase == 15) {
                            adLoadManager.loader = IronSourceInterstitialAd(adLoadManager.context!!, adLoadManager.requestInfo, adLoadManager.adLoadListener)
                        } else if(typeCase == 16) {
                            adLoadManager.loader = IronSourceBannerAd(adLoadManager.context!!, adLoadManager.requestInfo, adLoadManager.adLoadListener)
                        }
                        adLoadManager.loader?.loadAd()
                    }
                } catch(e: Throwable) {
                    adLoadManager.listener?.onAdError()
                }
            }
        } else {
            // No company has an id for this placement: the callback gets NOAD with a null request,
            // no hint is shown, and the manager created or reused above is released but stays in
            // adLoaders.
            nextCallback?.invoke(AdNextInfo(null, NextState.NOAD))
            adLoadManager.release()
        }
    }

    //关闭广告
    fun closeAd(adUUID: String, dismissHint: Boolean) {
        // An unknown adUUID does nothing beyond the optional hint dismissal; a known one is
        // released but kept in the map for a later loadAd.
        val adLoadManager = adLoaders[adUUID]
        adLoadManager?.release()

        if(dismissHint) dismissHintDialog()
    }

    //显示提示
    fun showHintDialog(context: Context?) {
        try {
            // A Dialog needs a window token that an Application context cannot give, so such
            // callers get no hint; a null context instead fails at !! below and is swallowed by
            // the catch.
            if(context is Application) return

            // Closes any earlier hint first, so hintDialog refers to at most one dialog.
            dismissHintDialog()

            hintDialog = Dialog(context!!, R.style.AdCore_CommonDialogStyle)
            hintDialog!!.setContentView(R.layout.adcore_dialog_ad_show_hint)
            hintDialog?.findViewById<TextView>(R.id.tv_content)?.text = context.getString(R.string.adcore_hint_ad_show)
            // Back presses and outside touches cannot close the hint; only dismissHintDialog does,
            // through a listener event or closeAd.
            hintDialog?.setCancelable(false)
            hintDialog?.setCanceledOnTouchOutside(false)
            hintDialog?.show()
        } catch(e: Exception) { }
    }

}
