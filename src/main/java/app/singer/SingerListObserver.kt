/*
 * Replaces the fragment's singers with a mutable copy of the loaded records, then runs the
 * fragment's filter again.
 */
package app.singer

import com.solsazo.tygsmusic.logic.bean.ListData
import com.solsazo.tygsmusic.ui.singer.SingerFragment
import com.solsazo.tygsmusic.logic.bean.SingerInfo

class SingerListObserver(
    private val fragment: SingerFragment
) : (ListData<SingerInfo>) -> Unit {
    override fun invoke(data: ListData<SingerInfo>) {
        fragment.singers = data.records.toMutableList()
        fragment.filterSingers()
    }
}
