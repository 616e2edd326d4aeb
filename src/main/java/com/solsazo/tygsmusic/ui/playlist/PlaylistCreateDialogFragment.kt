/*
 * Dialog that asks for a new playlist name and saves it through the network view model. initView
 * focuses the input and turns the clear and done buttons on only while it holds text. The title,
 * clear and done views share PlaylistCreateClickListener, told apart by the codes 0, 1 and 2.
 * createPlaylist checks the trimmed name, launches the save in the view model scope, and on
 * success posts EVENT_USER_UPDATE_PLAYLIST and closes itself.
 */
package com.solsazo.tygsmusic.ui.playlist

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.RequestHolder
import androidx.lifecycle.viewModelScope
import app.apicall.SaveUserPlaylistContinuation
import kotlinx.coroutines.launch
import app.callback.RunnableDispatcher
import com.solsazo.tygsmusic.R
import com.jeremyliao.liveeventbus.LiveEventBus
import dagger.hilt.android.AndroidEntryPoint
import app.binding.EditPlaylistNameBinding
import listeners.ToastUtil
import app.playlist.callback.EditorActionListener
import app.playlist.callback.PlaylistCreateClickListener
import app.ui.util.EditTexts

//创建播放单的弹窗
@AndroidEntryPoint
class PlaylistCreateDialogFragment : Hilt_PlaylistCreateDialogFragment<EditPlaylistNameBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_playlist_create_dialog
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun initData() {

    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Focus is requested at once; the runnable is posted so it runs later on the UI thread,
        // after the current work.
        binding.input.isFocusable = true
        binding.input.isFocusableInTouchMode = true
        binding.input.requestFocus()
        binding.input.post(RunnableDispatcher(this))
        binding.title.setOnClickListener(PlaylistCreateClickListener(this, 0))
        // Hidden at start because the input is empty; the watcher below shows it once there is
        // text.
        binding.clearButton.visibility = View.GONE
        binding.clearButton.setOnClickListener(PlaylistCreateClickListener(this, 1))
        binding.input.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(s: Editable) {
                // Typing "a" shows clear and enables done; deleting back to empty hides clear and
                // disables done. A name of only spaces still enables done, so createPlaylist trims
                // and checks again.
                if (s.isNotEmpty()) {
                    binding.clearButton.visibility = View.VISIBLE
                    binding.done.setAvailable(true)
                } else {
                    binding.clearButton.visibility = View.GONE
                    binding.done.setAvailable(false)
                }
            }
        })
        binding.input.setOnEditorActionListener(EditorActionListener(this))
        binding.done.setOnClickListener(PlaylistCreateClickListener(this, 2))
    }

    fun createPlaylist() {
        val name = EditTexts.getTrimmedText(binding.input)
        if (TextUtils.isEmpty(name)) {
            ToastUtil.show(getString(R.string.playlist_name_not_empty))
            return
        }
        // Both callbacks below call dismissDialog to close this dialog again.
        showDialog(false)
        val model = netViewModel
        val holder = RequestHolder<Any>(11)
        holder.job = model.viewModelScope.launch(block = SaveUserPlaylistContinuation(holder, null, model, name, null, null, null))
        // Observers of this event, such as the user-created playlist screen, reload when it fires.
        holder.onSuccess = {
            dismissDialog()
            LiveEventBus.get<Any?>("EVENT_USER_UPDATE_PLAYLIST").post(null)
            dismiss()
        }
        // On failure only the message is shown; this fragment stays open so the name can be sent
        // again.
        holder.onError = { _, msg ->
            dismissDialog()
            ToastUtil.show(msg)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
