package adtools

import android.os.CountDownTimer

/** Reports each tick as (millisUntilFinished, false) and the end as (0, true). */
class LoadCountDownTimer(millisInFuture: Long, countDownInterval: Long) :
    CountDownTimer(millisInFuture, countDownInterval) {
    var callback: ((Long, Boolean) -> Unit)? = null

    override fun onTick(millisUntilFinished: Long) {
        callback?.invoke(millisUntilFinished, false)
    }

    override fun onFinish() {
        callback?.invoke(0L, true)
    }
}
