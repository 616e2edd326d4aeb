package com.solsazo.tygsmusic.ui.home

import android.os.Bundle
import android.view.View
import com.solsazo.tygsmusic.R

/**
 * Only supplies the layout; setupViews and initData add no behaviour.
 */
class EmptyFragment : Hilt_EmptyFragment() {

    override fun getLayoutResId(): Int = R.layout.fragment_empty

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
    }

    override fun initData() {
    }

}
