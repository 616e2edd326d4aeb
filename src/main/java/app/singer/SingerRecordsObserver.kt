package app.singer

import app.apicall.SongListViewModel
import com.solsazo.tygsmusic.logic.bean.ListData
import com.solsazo.tygsmusic.ui.singer.SingerDetailFragment

class SingerRecordsObserver(
    private val fragment: SingerDetailFragment
) : (ListData) -> Unit {
    /**
     * postValue lets this run off the main thread; only the latest posted records reach observers.
     */
    override fun invoke(data: ListData) {
        (fragment.viewModel.value as SongListViewModel).songs.postValue(data.records)
    }
}
