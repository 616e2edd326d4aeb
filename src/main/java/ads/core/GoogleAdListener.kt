/*
 * Turns a GOOGLE or TT loader's events into ERROR, CLOSE and LOADED states for the request's
 * nextCallback, and closes the shared hint dialog when dismissHintOnEvent is true.
 */
package ads.core

import ad.listener.AdEventListener2
import app.ads.loader.AdLoadInfo
import com.mibenia.adcore.bean.AdNextInfo
import com.mibenia.adcore.bean.AdNextInfo.NextState

class GoogleAdListener(
    val silentLoad: Boolean,
    val adRequest: AdLoadInfo,
    val dismissHintOnEvent: Boolean,
    val manager: AdManager
) : AdEventListener2 {

    override fun onAdError() {
        // 广告加载错误

        if(dismissHintOnEvent) manager.dismissHintDialog()

        adRequest.nextCallback?.invoke(AdNextInfo(adRequest, NextState.ERROR))
    }

    override fun onAdClose() {

        if(dismissHintOnEvent) manager.dismissHintDialog()

        adRequest.nextCallback?.invoke(AdNextInfo(adRequest, NextState.CLOSE))
    }

    override fun onAdLoaded() {
        // silentLoad receives autoShow from AdManager, so auto-shown ads report no LOADED state;
        // onAdShow only closes the hint.
        if(!silentLoad) {
            adRequest.nextCallback?.invoke(AdNextInfo(adRequest, NextState.LOADED))
        }
    }

    override fun onAdShow() {

        if(dismissHintOnEvent) manager.dismissHintDialog()

    }
}
