/*
 * Builds the prompt as a MusicAlertDialog whose message and both button labels come from string
 * resources; each button's listener ends by dismissing this fragment.
 */
package com.solsazo.tygsmusic.ui.login

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.ui.listeners.MusicAlertDialog
import com.solsazo.tygsmusic.R

/** The navigation graph's login prompt: "go login" opens LoginActivity, cancel closes it. */
class LoginDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = MusicAlertDialog.Builder(requireContext())
        builder.setMessage(getString(R.string.function_login))
        builder.setOkText(getString(R.string.go_login))
        builder.setCancelText(getString(R.string.dialog_cancel))
        builder.setOkListener {
            startActivity(Intent(requireContext(), LoginActivity::class.java))
            // Dismissed after launching so the prompt is not still showing when the user comes
            // back.
            dismiss()
        }
        builder.setCancelListener { dismiss() }
        return builder.create()
    }
}
