/*
 * Shows a full-screen dialog for typing a comment on the song named by the songId and songType
 * arguments. initView enables the status view only while the input holds text and sends its clicks
 * to PlayCommentEditClickListener. It also focuses the input and opens the soft keyboard, while
 * confirm just dismisses.
 */
package com.solsazo.tygsmusic.ui.play

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.solsazo.tygsmusic.R
import com.solsazo.tygsmusic.ui.base.BaseDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import app.binding.EditCommentBinding
import ui.play.handlers.PlayCommentEditClickListener

@AndroidEntryPoint
class PlayCommentEditDialogFragment : Hilt_PlayCommentEditDialogFragment<EditCommentBinding>() {
    companion object {
        const val DEFAULT_FLAG = 0
    }

    @JvmField var songId: Int = -1
    @JvmField var songType: String = ""


    override fun getLayoutId(): Int {
        return R.layout.fragment_play_comment_edit_dialog
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding.status.setOnClickListener(PlayCommentEditClickListener(this, 0))

        binding.input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // Any non-empty text, even a single space, enables the status view, and deleting
                // the last character disables it again.
                if (s.length == 0) {
                    binding.status.setAvailable(false)
                } else {
                    binding.status.setAvailable(true)
                }
            }
        })
        binding.input.run {
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
            // Posting defers showSoftInput until after the current layout pass, when the focused
            // input can take the keyboard request.
            post {
                val inputMethodManager = this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.showSoftInput(this, 0)
            }
        }
        binding.confirm.setOnClickListener {
            dismiss()
        }
    }

    override fun initData() {
        // Missing arguments leave -1 and an empty type.
        songId = arguments?.getInt("songId") ?: -1
        songType = arguments?.getString("songType") ?: ""
    }

    override fun isFullScreen(): Boolean {
        return true
    }

}
