/*
 * Fills the singer detail screen from loaded info. It shows the subscribe button, binds the info
 * and sets the subscribe state from isSubscribe == 1. It then posts the intro to the message
 * LiveData. The fragment's binding must be a SingerDetailBinding, or the cast throws.
 */
package app.singer

import android.view.View
import app.binding.SingerDetailBinding
import com.solsazo.tygsmusic.logic.bean.SingerInfo
import com.solsazo.tygsmusic.ui.singer.SingerDetailFragment

class SingerDetailBinder(
    private val fragment: SingerDetailFragment
) : (SingerInfo) -> Unit {
    override fun invoke(info: SingerInfo) {
        (fragment.binding as SingerDetailBinding).titleInclude.subscribeButton.visibility = View.VISIBLE
        (fragment.binding as SingerDetailBinding).singerInfo = info
        SingerDetailFragment.applySubscribeState(fragment, info.isSubscribe == 1)
        fragment.viewModel.message.postValue(info.intro)
    }
}
