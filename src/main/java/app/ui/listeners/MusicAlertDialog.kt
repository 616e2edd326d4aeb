/*
 * Builds a full-width alert dialog with an optional title, a message and OK and cancel buttons.
 * Builder inflates the layout and sets it as the dialog's content at construction; setters fill
 * texts and click listeners and return the builder for chaining; create() hides the empty parts
 * and returns the dialog. Since create() reads the texts when called, setters must run before it.
 * On start, the dialog applies the window animation if one was set and stretches the window to
 * match the parent width with wrapped height.
 */
package app.ui.listeners

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.solsazo.tygsmusic.R
import util.CollectionUtils

/**
 * The private constructor leaves Builder as the only way to create this dialog.
 */
class MusicAlertDialog private constructor(context: Context): Dialog(context, R.style.CommonDialogStyle) {

    /**
     * -1 means no animation; any other value is passed to setWindowAnimations as a style resource.
     */
    var windowAnimation = -1

    override fun onStart() {
        super.onStart()
        if (windowAnimation != -1) {
            window?.setWindowAnimations(windowAnimation)
        }

        // The changed attributes are assigned back to the window so the new size takes effect.
        val attributes = window?.attributes
        attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        attributes?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.attributes = attributes
    }    

    class Builder(context: Context) {
        @JvmField
        var dialog: MusicAlertDialog = MusicAlertDialog(context)

        val rootView: View = View.inflate(context, R.layout.dialog_music_alert, null)

        val contentText: TextView? = rootView.findViewById(R.id.tv_content)
        val titleText: TextView? = rootView.findViewById(R.id.tv_title)
        /**
         * Declared non-null, so the layout must contain tv_ok and tv_cancel or constructing the
         * Builder fails; title and content may be absent and their calls are then skipped.
         */
        val okText: TextView = rootView.findViewById(R.id.tv_ok)
        val cancelText: TextView = rootView.findViewById(R.id.tv_cancel)

        init {
            dialog.setContentView(rootView)
        }

        fun create(): MusicAlertDialog {
            // Without a title, both buttons get a 23 dp top margin while their other margins stay
            // as they were.
            if (TextUtils.isEmpty(this.titleText?.text)) {
                this.titleText?.visibility = View.GONE
                val layoutParams = okText.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.setMargins(
                    layoutParams.leftMargin,
                    CollectionUtils.dpToPx(23),
                    layoutParams.rightMargin,
                    layoutParams.bottomMargin
                )
                val layoutParams1 = cancelText.layoutParams as ConstraintLayout.LayoutParams
                layoutParams1.setMargins(
                    layoutParams1.leftMargin,
                    CollectionUtils.dpToPx(23),
                    layoutParams1.rightMargin,
                    layoutParams1.bottomMargin
                )
            }

            if (TextUtils.isEmpty(this.contentText?.text)) {
                this.contentText?.visibility = View.GONE
            }

            // This finds the same view as cancelText, because rootView is the dialog's content, so
            // an empty cancel text hides the cancel button.
            if (TextUtils.isEmpty(dialog.findViewById<TextView>(R.id.tv_cancel).text)) {
                dialog.findViewById<TextView>(R.id.tv_cancel).visibility = View.GONE
            }

            return this.dialog
        }

        /**
         * Clicking only calls the listener with the dialog; nothing here dismisses it, so the
         * listener must do that if needed.
         */
        fun setCancelListener(listener: (MusicAlertDialog)->Unit): Builder {
            cancelText.setOnClickListener { listener(dialog) }
            return this
        }

        fun setCancelText(str: String?): Builder {
            this.cancelText.text = str
            return this
        }

        fun setMessage(str: String?): Builder {
            this.contentText?.text = str
            return this
        }

        fun setOkListener(listener: (MusicAlertDialog)->Unit): Builder {
            okText.setOnClickListener { listener(dialog) }
            return this
        }

        fun setOkText(str: String?): Builder {
            this.okText.text = str
            return this
        }
    }
}
