package app.singer

import com.solsazo.tygsmusic.logic.bean.ListData
import com.solsazo.tygsmusic.ui.singer.SingerFragment
import util.MusicUtils

class SingerListObserver(
    private val fragment: SingerFragment
) : (ListData) -> Unit {
    /**
     * Replaces the whole singer list, then reapplies the filter so the shown singers match the new
     * data.
     */
    override fun invoke(data: ListData) {
        fragment.singers = MusicUtils.toMutableList(data.records)
        fragment.filterSingers()
    }
}
