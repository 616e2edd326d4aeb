/*
 * Error callback for unsubscribing from search. The ERROR_5110 code is handled like success:
 * isSubscribe becomes 0 and the singer is refreshed, with no bus event. Any other code, null
 * included, only shows a toast.
 */
package app.singer

import com.solsazo.tygsmusic.logic.bean.SingerInfo
import com.solsazo.tygsmusic.net.NetResource
import com.solsazo.tygsmusic.ui.singer.SingerSearchFragment
import listeners.ToastUtil

class UnsubscribeSearchResult(
    private val singerInfo: SingerInfo,
    private val fragment: SingerSearchFragment
) : (Int?, String) -> Unit {
    override fun invoke(code: Int?, msg: String) {
        if (code == (NetResource.ERROR_5110.first as Number).toInt()) {
            singerInfo.isSubscribe = 0
            SingerSearchFragment.refreshSubscribe(fragment, singerInfo)
        } else ToastUtil.show(msg)
    }
}
