package searchadapters

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solsazo.tygsmusic.R
import com.solsazo.tygsmusic.logic.bean.YtbSearchHotWordsInfo

/** The hot search words. */
class HotWordsAdapter : BaseQuickAdapter<YtbSearchHotWordsInfo, BaseViewHolder>(R.layout.item_search_hot_words) {
    init {
        addChildClickViewIds(R.id.tv_hot_words)
    }

    override fun convert(holder: BaseViewHolder, item: YtbSearchHotWordsInfo) {
        holder.setText(R.id.tv_hot_words, item.keywords)
    }
}
