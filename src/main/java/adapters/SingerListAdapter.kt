package adapters

import app.binding.SingerItemBaseBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.solsazo.tygsmusic.R
import com.solsazo.tygsmusic.logic.bean.SingerInfo

/**
 * Singer rows with subscribe / subscribed buttons; a row opens the singer.
 */
class SingerListAdapter(list: MutableList<SingerInfo>) :
    BaseQuickAdapter<SingerInfo, BaseDataBindingHolder<SingerItemBaseBinding>>(R.layout.item_singer_list, list) {

    init {
        addChildClickViewIds(R.id.view_root, R.id.tv_subscribe, R.id.tv_subscribed)
    }

    override fun convert(holder: BaseDataBindingHolder<SingerItemBaseBinding>, item: SingerInfo) {
        holder.dataBinding?.setSinger(item)
    }

    // The "update_subscribe" payload rebinds the row so the button follows isSubscribe.
    override fun convert(holder: BaseDataBindingHolder<SingerItemBaseBinding>, item: SingerInfo, payloads: List<Any>) {
        convert(holder, item)
    }
}
