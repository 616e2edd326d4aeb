package app.singer

import com.solsazo.tygsmusic.logic.bean.SingerInfo
import com.solsazo.tygsmusic.ui.singer.SingerFragment
import com.jeremyliao.liveeventbus.LiveEventBus

class SubscribeHandler(
    private val singerInfo: SingerInfo,
    private val fragment: SingerFragment
) : (Any) -> Unit {
    /**
     * Marks the singer subscribed, redraws its row and posts the update event.
     */
    override fun invoke(result: Any) {
        singerInfo.isSubscribe = 1
        SingerFragment.refreshSubscribe(fragment, singerInfo)
        LiveEventBus.get<Any>("EVENT_USER_UPDATE_SUBSCRIBE_ARTIST").post(null)
    }
}
