/*
 * Error callback for subscribing from the subscribed list. The ERROR_5110 code is handled like
 * success: the singer is marked subscribed and refreshed. Any other code, null included, shows the
 * message as a toast.
 */
package app.singer

import com.solsazo.tygsmusic.logic.bean.SingerInfo
import com.solsazo.tygsmusic.net.NetResource
import com.solsazo.tygsmusic.ui.singer.SingerSubscribeFragment
import listeners.ToastUtil

class SubscribeListResult(
    private val singerInfo: SingerInfo,
    private val fragment: SingerSubscribeFragment
) : (Int?, String) -> Unit {
    override fun invoke(code: Int?, msg: String) {
        if (code == (NetResource.ERROR_5110.first as Number).toInt()) {
            singerInfo.isSubscribe = 1
            SingerSubscribeFragment.refreshSubscribe(fragment, singerInfo)
        } else ToastUtil.show(msg)
    }
}
