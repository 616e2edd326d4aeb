/*
 * Multi-type adapter for adding songs that holds section titles and songs in one HomeItem list.
 * Each item's type is a layout id. The init block maps that id to the layout to inflate, and
 * convert uses it to pick a binding: a title row sets text and a song row is data-bound. Taps on
 * the row root and on the add button are reported as child clicks.
 */
package ui.playmenu

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.solsazo.tygsmusic.R
import listitem.HomeItem
import app.binding.SongItemBase
import com.solsazo.tygsmusic.logic.bean.SongInfo

class SongAddAdapter(list: MutableList<HomeItem>) :
    BaseMultiItemAdapter<HomeItem, BaseDataBindingHolder<SongItemBase>>(list) {

    init {
        // Each item type is inflated from the layout with the same id
        layouts.put(R.layout.item_song_add_title, R.layout.item_song_add_title)
        layouts.put(R.layout.item_song_add, R.layout.item_song_add)

        addChildClickViewIds(R.id.view_root, R.id.iv_add)
    }

    override fun convert(holder: BaseDataBindingHolder<SongItemBase>, item: HomeItem) {
        when (holder.itemViewType) {
            R.layout.item_song_add_title -> {
                // The cast holds only if each item's type matches its class; any other item that
                // reports the title layout id would throw ClassCastException here.
                val data = item as TitleData
                holder.setText(R.id.tv_title, data.title)
            }
            R.layout.item_song_add -> {
                val data = item as SongInfo
                holder.dataBinding?.bindSong(data)
                holder.dataBinding?.executePendingBindings()
            }
        }
    }

    /**
     * Section header item whose type is the title layout id, which sends it to the first branch of
     * convert.
     */
    data class TitleData(val title:String) : HomeItem {
        override fun getItemType() = R.layout.item_song_add_title
    }
}
