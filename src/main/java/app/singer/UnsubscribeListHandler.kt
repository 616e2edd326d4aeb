/*
 * After a successful unsubscribe from the subscribed list, this sets isSubscribe to 0 and
 * refreshes the singer in the list. It posts no bus event.
 */
package app.singer

import com.solsazo.tygsmusic.logic.bean.SingerInfo
import com.solsazo.tygsmusic.ui.singer.SingerSubscribeFragment

class UnsubscribeListHandler(
    private val singerInfo: SingerInfo,
    private val fragment: SingerSubscribeFragment
) : (Any) -> Unit {
    override fun invoke(result: Any) {
        singerInfo.isSubscribe = 0
        SingerSubscribeFragment.refreshSubscribe(fragment, singerInfo)
    }
}
