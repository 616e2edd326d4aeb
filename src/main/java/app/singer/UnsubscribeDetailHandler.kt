/*
 * After a successful unsubscribe on the detail screen, this sets isSubscribe to 0 and switches the
 * screen to the unsubscribed state. It then posts a null payload on the subscription-update
 * channel.
 */
package app.singer

import com.solsazo.tygsmusic.logic.bean.SingerInfo
import com.solsazo.tygsmusic.ui.singer.SingerDetailFragment
import com.jeremyliao.liveeventbus.LiveEventBus

class UnsubscribeDetailHandler(
    private val singerInfo: SingerInfo,
    private val fragment: SingerDetailFragment
) : (Any) -> Unit {
    override fun invoke(result: Any) {
        singerInfo.isSubscribe = 0
        SingerDetailFragment.applySubscribeState(fragment, false)
        LiveEventBus.get<Any>("EVENT_USER_UPDATE_SUBSCRIBE_ARTIST").post(null)
    }
}
