/*
 * Adapter for a playlist list with load-more support. It binds each PlaylistInfo into
 * item_plate_playlist through a PlaylistItemBinding2 and registers view_root for child clicks.
 */
package app.home

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solsazo.tygsmusic.R
import com.solsazo.tygsmusic.logic.bean.PlaylistInfo
import app.binding.PlaylistItemBinding2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule

class PlaylistItemAdapter(date: List<PlaylistInfo>?) : BaseQuickAdapter<PlaylistInfo, BaseDataBindingHolder<*>>(
    R.layout.item_plate_playlist, date?.toMutableList()
), LoadMoreModule {
    init {
        addChildClickViewIds(R.id.view_root)
    }

    override fun convert(helper: BaseDataBindingHolder<*>, item: PlaylistInfo) {
        val bindingHolder = helper as BaseDataBindingHolder<*>
        // A null binding skips both setting the playlist and executing pending bindings; otherwise
        // values are applied at once.
        val binding = bindingHolder.dataBinding as PlaylistItemBinding2?
        binding?.setPlaylist(item)
        (bindingHolder.dataBinding as PlaylistItemBinding2?)?.executePendingBindings()
    }
}
