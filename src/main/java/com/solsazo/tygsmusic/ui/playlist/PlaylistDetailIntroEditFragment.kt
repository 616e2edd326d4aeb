package com.solsazo.tygsmusic.ui.playlist

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.binding.EditIntroBaseBinding
import app.ui.util.ClickDispatcher
import com.solsazo.tygsmusic.R
import com.gyf.immersionbar.ImmersionBar
import dagger.hilt.android.AndroidEntryPoint

/**
 * Edit the intro of playlist.
 */
@AndroidEntryPoint
class PlaylistDetailIntroEditFragment :
    Hilt_PlaylistDetailIntroEditFragment<EditIntroBaseBinding>() {

    /**
     * "intro" is the playlist's intro as the edit screen holds it (null when there is none).
     */
    override fun initData() {
        val intro = arguments?.getString("intro")
        binding.introEdit.setText(intro)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_playlist_detail_intro_edit
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        ImmersionBar.setTitleBar(
            this,
            binding.titleLayout,
        )
        binding.introEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // Done is marked unavailable while the text is empty.
                if (s.isEmpty()) {
                    binding.doneButton.setAvailable(false)
                } else {
                    binding.doneButton.setAvailable(true)
                }
            }

        })
        // Done trims the intro, refuses an empty one and posts it to the key observed by
        // PlaylistDetailEditFragment before leaving.
        binding.doneButton.setOnClickListener(ClickDispatcher(this))
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
