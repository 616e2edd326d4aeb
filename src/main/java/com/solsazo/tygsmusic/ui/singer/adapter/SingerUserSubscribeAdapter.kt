/*
 * Shows each SingerInfo in an item_singer_user_subscribe row by handing the item to the row's data
 * binding.
 */
package com.solsazo.tygsmusic.ui.singer.adapter

import app.binding.SingerItemBase
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.solsazo.tygsmusic.R
import com.solsazo.tygsmusic.logic.bean.SingerInfo

/**
 * Subscribed singers as avatar + name cells.
 */
class SingerUserSubscribeAdapter(list: MutableList<SingerInfo>?) :
    BaseQuickAdapter<SingerInfo, BaseDataBindingHolder<SingerItemBase>>(R.layout.item_singer_user_subscribe, list) {

    override fun convert(holder: BaseDataBindingHolder<SingerItemBase>, item: SingerInfo) {
        // dataBinding is null when the row view carries no binding; the safe call then leaves that
        // row unbound.
        holder.dataBinding?.bindSinger(item)
    }
}
