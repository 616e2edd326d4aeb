package searchadapters

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solsazo.tygsmusic.R
import com.solsazo.tygsmusic.logic.bean.db.SearchHistoryDB

/** Search history rows; in edit mode each row shows its delete icon. */
class HistoryAdapter : BaseQuickAdapter<SearchHistoryDB, BaseViewHolder>(R.layout.item_search_history) {
    @JvmField
    var editMode = false

    init {
        addChildClickViewIds(R.id.view_root, R.id.iv_delete)
    }

    override fun convert(holder: BaseViewHolder, item: SearchHistoryDB) {
        holder.setText(R.id.tv_search_history, item.search_keyword)
        holder.setGone(R.id.iv_delete, !editMode)
    }
}
