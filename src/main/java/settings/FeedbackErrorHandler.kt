package settings

import com.solsazo.tygsmusic.ui.setting.FeedbackFragment
import listeners.ToastUtil

/** Feedback failed: closes the dialog and shows the message. */
class FeedbackErrorHandler(private val fragment: FeedbackFragment) : (Int, String) -> Unit {
    override fun invoke(code: Int, msg: String) {
        fragment.dismissDialog()
        ToastUtil.show(msg)
    }
}
