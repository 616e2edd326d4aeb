/*
 * Shows a full-screen wheel for picking a countdown number, starting at defaultValue 25. Picks on
 * the wheel update defaultValue, title clicks go to ClickDispatcher, and onNumberSelected is a
 * public callback field for the chosen value.
 */
package com.solsazo.tygsmusic.ui.play

import android.os.Bundle
import android.view.View
import com.solsazo.tygsmusic.R
import com.solsazo.tygsmusic.ui.base.BaseDialogFragment
import app.binding.WheelPickerBinding
import app.ui.util.ClickDispatcher

class PlayCountdownChooseDialogFragment : BaseDialogFragment<WheelPickerBinding>() {
    companion object {
        const val DEFAULT_FLAG = 0
    }

    @JvmField
    var onNumberSelected: ((Int) -> Unit)? = null
    @JvmField
    var defaultValue = 25

    override fun getLayoutId() = R.layout.fragment_play_countdown_choose_dialog


    override fun initView(view: View, savedInstanceState: Bundle?) {
        // The wheel only keeps the number; Done hands it on in milliseconds and closes.
        binding.wheelLayout.setOnNumberSelectedListener { _, item ->
            defaultValue = item.toInt()
        }
        binding.titleView.setOnClickListener(ClickDispatcher(this))
        binding.wheelLayout.wheelView.setData(
            binding.wheelLayout.wheelView.data.let {
                // Reverses the wheel's existing items, e.g. 1 to 60 becomes 60 to 1; a list of
                // zero or one item is copied unchanged.
                if (it.size <= 1) it.toList() else it.toMutableList().apply { reverse() }
            }
        )
        // Set after the data is replaced, so the default applies to the reversed list.
        binding.wheelLayout.setDefaultValue(defaultValue)

    }

    override fun initData() {

    }

    override fun isFullScreen(): Boolean {
        return true
    }

}
