package app.singer

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.solsazo.tygsmusic.R
import com.solsazo.tygsmusic.logic.bean.ListData
import com.solsazo.tygsmusic.logic.bean.SingerInfo
import com.solsazo.tygsmusic.ui.singer.SingerFragment

class SubscribedSingersObserver(
    private val fragment: SingerFragment
) : (ListData<SingerInfo>) -> Unit {
    /**
     * Shows the subscribed singers in a header below the filter; "see all" opens the subscribed
     * list. setHeaderView replaces that header on each refresh.
     */
    override fun invoke(data: ListData<SingerInfo>) {
        fragment.binding2 = DataBindingUtil.inflate(
            LayoutInflater.from(fragment.requireContext()), R.layout.head_singer_subscribe, null, false
        )
        fragment.binding2.itemList.adapter = fragment.subAdapter
        fragment.binding2.seeAllText.setOnClickListener(SingerClickListener(fragment, 2))
        fragment.subAdapter.setList(data.records)
        fragment.adapter.setHeaderView(fragment.binding2.root, 1)
    }
}
