/*
 * Dialog in the common dialog style whose only behavior is showing the loading layout once
 * created.
 */
package app.ui.listeners

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.solsazo.tygsmusic.R

class LoadingDialog(context: Context): Dialog(context, R.style.CommonDialogStyle) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_loading)
    }
}
