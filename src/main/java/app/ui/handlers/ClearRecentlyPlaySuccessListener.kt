package app.ui.handlers

import com.solsazo.tygsmusic.ui.user.UserRecentlyPlayFragment

/** The recently played log was cleared: the list is emptied. */
class ClearRecentlyPlaySuccessListener(private val fragment: UserRecentlyPlayFragment) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        fragment.dismissDialog()
        fragment.adapter.setList(null)
    }
}
