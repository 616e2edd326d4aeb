package app.common

import android.view.View
import androidx.fragment.app.DialogFragment

object NullCheckUtil {
    @JvmStatic
    fun isNotNull(value: Any?) = value != null

    @JvmStatic
    fun isShowing(dialog: DialogFragment?) = dialog?.dialog?.isShowing == true

    @JvmStatic
    fun onClick(view: View?, action: () -> Unit) = view?.setOnClickListener { action() }
}
