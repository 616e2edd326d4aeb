package singer

import com.solsazo.tygsmusic.logic.bean.ListData
import com.solsazo.tygsmusic.logic.bean.SingerInfo
import com.solsazo.tygsmusic.ui.singer.SingerSearchFragment

/**
 * Shows the singers matching the search keyword.
 */
class SingerSearchSuccessAction(
    private val fragment: SingerSearchFragment
) : (ListData<SingerInfo>) -> Unit {
    override fun invoke(data: ListData<SingerInfo>) {
        fragment.adapter.setList(data.records)
    }
}
