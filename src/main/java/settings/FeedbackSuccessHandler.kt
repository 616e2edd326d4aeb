package settings

import com.solsazo.tygsmusic.R
import com.solsazo.tygsmusic.ui.setting.FeedbackFragment
import listeners.ToastUtil

/** Feedback sent: closes the dialog, says so and leaves the page. */
class FeedbackSuccessHandler(private val fragment: FeedbackFragment) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        fragment.dismissDialog()
        ToastUtil.show(fragment.getString(R.string.feedback_success))
        fragment.navigateUp()
    }
}
