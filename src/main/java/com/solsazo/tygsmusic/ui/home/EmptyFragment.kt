package com.solsazo.tygsmusic.ui.home

import android.os.Bundle
import android.view.View
import com.solsazo.tygsmusic.R

/**
 * Only supplies the layout; initView and initData add no behaviour.
 */
class EmptyFragment : Hilt_EmptyFragment() {

    override fun getLayoutId(): Int = R.layout.fragment_empty

    override fun initView(view: View, savedInstanceState: Bundle?) {
    }

    override fun initData() {
    }

}
