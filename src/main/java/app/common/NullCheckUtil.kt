package app.common

import android.view.View
import androidx.fragment.app.DialogFragment
import kotlin.jvm.internal.Ref
import listeners.ClickDispatcher

/** Null and showing checks for the screens' dialog fields, and their debounced clicks. */
object NullCheckUtil {
    @JvmStatic
    fun isNotNull(value: Any?): Boolean = value != null

    @JvmStatic
    fun isShowing(dialog: DialogFragment?): Boolean = dialog?.dialog?.isShowing == true

    @JvmStatic
    fun onClick(view: View, action: () -> Unit) = view.setOnClickListener(ClickDispatcher(Ref.LongRef(), action))
}
