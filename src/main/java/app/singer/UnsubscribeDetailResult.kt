/*
 * Error callback for unsubscribing on the detail screen. The ERROR_5110 code, read as a Number and
 * converted to Int, is handled like success: isSubscribe becomes 0, the state is cleared and the
 * update event is posted. Any other code, null included, only shows a toast.
 */
package app.singer

import com.solsazo.tygsmusic.logic.bean.SingerInfo
import com.solsazo.tygsmusic.net.NetResource
import com.solsazo.tygsmusic.ui.singer.SingerDetailFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import listeners.ToastUtil

class UnsubscribeDetailResult(
    private val singerInfo: SingerInfo,
    private val fragment: SingerDetailFragment
) : (Int?, String) -> Unit {
    override fun invoke(code: Int?, msg: String) {
        if (code == (NetResource.ERROR_5110.first as Number).toInt()) {
            singerInfo.isSubscribe = 0
            SingerDetailFragment.applySubscribeState(fragment, false)
            LiveEventBus.get<Any>("EVENT_USER_UPDATE_SUBSCRIBE_ARTIST").post(null)
        } else ToastUtil.show(msg)
    }
}
