/*
 * After a successful subscribe on the detail screen, this marks the singer subscribed and switches
 * the screen to the subscribed state. It then posts a null subscription-update event.
 */
package app.singer

import com.solsazo.tygsmusic.logic.bean.SingerInfo
import com.solsazo.tygsmusic.ui.singer.SingerDetailFragment
import com.jeremyliao.liveeventbus.LiveEventBus

class SubscribeDetailHandler(
    private val singerInfo: SingerInfo,
    private val fragment: SingerDetailFragment
) : (Any) -> Unit {
    override fun invoke(result: Any) {
        singerInfo.isSubscribe = 1
        SingerDetailFragment.applySubscribeState(fragment, true)
        LiveEventBus.get<Any>("EVENT_USER_UPDATE_SUBSCRIBE_ARTIST").post(null)
    }
}
