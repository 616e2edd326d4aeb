package searchadapters

import app.binding.YtbSearchItemBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.solsazo.tygsmusic.R
import com.solsazo.tygsmusic.logic.bean.YtbSearchInfo

/** YouTube search results, paged through the load-more module. */
class YtbSearchAdapter : BaseQuickAdapter<YtbSearchInfo, BaseDataBindingHolder<YtbSearchItemBinding>>(R.layout.item_ytb_search), LoadMoreModule {
    init {
        addChildClickViewIds(R.id.view_root)
    }

    override fun convert(holder: BaseDataBindingHolder<YtbSearchItemBinding>, item: YtbSearchInfo) {
        holder.dataBinding?.setSearchInfo(item)
    }
}
