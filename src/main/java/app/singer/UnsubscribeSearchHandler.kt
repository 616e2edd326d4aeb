/*
 * After a successful unsubscribe from search, this sets isSubscribe to 0 and refreshes the singer
 * there. It posts no bus event.
 */
package app.singer

import com.solsazo.tygsmusic.logic.bean.SingerInfo
import com.solsazo.tygsmusic.ui.singer.SingerSearchFragment

class UnsubscribeSearchHandler(
    private val singerInfo: SingerInfo,
    private val fragment: SingerSearchFragment
) : (Any) -> Unit {
    override fun invoke(result: Any) {
        singerInfo.isSubscribe = 0
        SingerSearchFragment.refreshSubscribe(fragment, singerInfo)
    }
}
