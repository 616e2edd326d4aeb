package mainscreen

import androidx.lifecycle.Observer
import com.solsazo.tygsmusic.ui.MainActivity
import listeners.ToastUtil

/** Main's observers of the shared view model: 0 data, 1 error, 2 loading, 3 song update. */
class ObserverHandler(private val activity: MainActivity, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            1 -> ToastUtil.show(value as? String)
            2 -> if (value == true) activity.showProgressDialog() else activity.dismissDialog()
            3 -> activity.showPlayDetailLayout()
        }
    }
}
