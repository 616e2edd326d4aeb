/*
 * After a successful subscribe from search, this marks the singer subscribed and refreshes its
 * row. It then posts a null payload on EVENT_USER_UPDATE_SUBSCRIBE_ARTIST.
 */
package app.singer

import com.solsazo.tygsmusic.logic.bean.SingerInfo
import com.solsazo.tygsmusic.ui.singer.SingerSearchFragment
import com.jeremyliao.liveeventbus.LiveEventBus

class SearchSubscribeHandler(
    private val singerInfo: SingerInfo,
    private val fragment: SingerSearchFragment
) : (Any) -> Unit {
    override fun invoke(result: Any) {
        singerInfo.isSubscribe = 1
        SingerSearchFragment.refreshSubscribe(fragment, singerInfo)
        LiveEventBus.get<Any>("EVENT_USER_UPDATE_SUBSCRIBE_ARTIST").post(null)
    }
}
