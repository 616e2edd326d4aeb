package handlers

import com.solsazo.tygsmusic.logic.bean.ListData
import com.solsazo.tygsmusic.logic.bean.SongInfo
import com.solsazo.tygsmusic.ui.user.UserRecentlyPlayFragment

/** Shows the recently played songs in the fragment's list. */
class RecentlyPlaySuccessCallback(private val fragment: UserRecentlyPlayFragment) : (ListData<SongInfo>) -> Unit {
    override fun invoke(data: ListData<SongInfo>) {
        fragment.adapter.setList(data.records)
    }
}
