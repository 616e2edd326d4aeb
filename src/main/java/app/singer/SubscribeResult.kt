/*
 * Failure callback of a singer subscribe request. Code 5110 falls through to the success handler;
 * any other code, a null one included, shows the server's message.
 */
package app.singer

import com.solsazo.tygsmusic.logic.bean.SingerInfo
import com.solsazo.tygsmusic.net.NetResource
import com.solsazo.tygsmusic.ui.singer.SingerFragment
import listeners.ToastUtil

class SubscribeResult(
    private val singerInfo: SingerInfo,
    private val fragment: SingerFragment
) : (Int?, String) -> Unit {
    override fun invoke(code: Int?, msg: String) {
        // Error 5110 is handled like success; other codes toast msg.
        if (code == (NetResource.ERROR_5110.first as Number).toInt()) {
            // SubscribeHandler never reads its argument, so any value works here.
            SubscribeHandler(singerInfo, fragment).invoke(Unit)
        } else ToastUtil.show(msg)
    }
}
