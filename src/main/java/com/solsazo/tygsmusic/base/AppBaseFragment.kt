package com.solsazo.tygsmusic.base

import androidx.databinding.ViewDataBinding
import com.solsazo.tygsmusic.ui.base.BaseFragment

/**
 * Base of the user-area pages: refreshState shows the current login state each time a page resumes.
 */
abstract class AppBaseFragment : BaseFragment<ViewDataBinding>() {
    abstract fun refreshState()

    override fun onResume() {
        super.onResume()
        refreshState()
    }
}
