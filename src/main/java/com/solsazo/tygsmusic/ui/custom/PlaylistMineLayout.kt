/*
 * Vertical LinearLayout that inflates the mine-playlist layout into itself and exposes its
 * binding. A tap on the create-playlist image is rerouted through performClick, so it fires the
 * layout's own click listener, but only while clickEnabled is true.
 */
package com.solsazo.tygsmusic.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import app.binding.LayoutMinePlaylistBinding
import app.ui.util.ClickDispatcher
import com.solsazo.tygsmusic.R

class PlaylistMineLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs, defaultValue) {

    companion object {
        const val defaultValue = 0
    }

    @JvmField
    val binding: LayoutMinePlaylistBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_mine_playlist, this, true)

    var clickEnabled = true
    @JvmField var enabled = true

    init {
        orientation = VERTICAL
        binding.imageCreatePlaylist.setOnClickListener(::dispatchClick)
        // The layout's own click folds or unfolds its list.
        setOnClickListener(ClickDispatcher(this))
    }

    /**
     * Setting clickEnabled to false silences only the image taps; taps on the layout itself are
     * not checked.
     */
    private fun dispatchClick(v: View) {
        if (clickEnabled) {
            performClick()
        }
    }

}
