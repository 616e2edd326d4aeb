package app.home

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solsazo.tygsmusic.R
import com.solsazo.tygsmusic.logic.bean.PlaylistInfo
import app.binding.PlaylistItemBinding2
import listmodule.DataBindingHolderSpec
import quickadapter.BaseAdapter

class PlaylistItemAdapter(date: List<PlaylistInfo>?) : BaseAdapter<PlaylistInfo>(
    R.layout.item_plate_playlist, date
), DataBindingHolderSpec {
    init {
        // Each row's root is registered for the adapter's child-click callback.
        addChildClickViewIds(R.id.view_root)
    }

    override fun convert(helper: BaseViewHolder, item: PlaylistInfo) {
        val bindingHolder = helper as BaseDataBindingHolder<*>
        val binding = bindingHolder.dataBinding as PlaylistItemBinding2?
        binding?.setPlaylist(item)
        (bindingHolder.dataBinding as PlaylistItemBinding2?)?.executePendingBindings()
    }
}
