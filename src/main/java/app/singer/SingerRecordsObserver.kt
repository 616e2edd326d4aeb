/*
 * Passes the loaded song records to the songs LiveData with postValue, so this may run off the
 * main thread.
 */
package app.singer

import com.solsazo.tygsmusic.logic.bean.ListData
import com.solsazo.tygsmusic.logic.bean.SongInfo
import com.solsazo.tygsmusic.ui.singer.SingerDetailFragment

class SingerRecordsObserver(
    private val fragment: SingerDetailFragment
) : (ListData<SongInfo>) -> Unit {
    override fun invoke(data: ListData<SongInfo>) {
        fragment.viewModel.songs.postValue(data.records)
    }
}
