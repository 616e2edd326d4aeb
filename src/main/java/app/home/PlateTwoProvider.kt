/*
 * Renders the second home plate type: a header with a see-all action and a single horizontal list
 * of playlist cards. Each bind clears old content, inflates a fresh list and gives it a new
 * PlaylistCardAdapter. The see-all action carries the whole plate item. Item clicks reach this
 * provider through a CallbackAdapter.
 */
package app.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solsazo.tygsmusic.R
import com.solsazo.tygsmusic.logic.bean.HomeDataInfo
import com.solsazo.tygsmusic.logic.bean.PlaylistInfo
import com.solsazo.tygsmusic.logic.vm.NetViewModel
import adapter.BaseItemAdapter
import app.binding.AbstractHorizontalBinding
import app.binding.PlaylistItemBaseBinding3
import app.ui.listeners.DispatchClickListener
import listitem.HomeItem
import com.chad.library.adapter.base.BaseQuickAdapter
import app.transport.upload.CallbackAdapter

class PlateTwoProvider(
    @JvmField val fragment: Fragment,
    model: NetViewModel
) : BaseItemAdapter<HomeItem>() {

    override fun bindItem(holder: BaseViewHolder, item: HomeItem) {
        // Expects this class's PlateProviderData; a null data or a null playList gives an adapter
        // built from null.
        val data = (item as PlateProviderData).data
        holder.setText(R.id.tv_title, data?.plateName)
            .setText(R.id.tv_sub_title, data?.subTitle)
        holder.getView<View>(R.id.tv_see_all)
            .setOnClickListener(DispatchClickListener(this, item))
        holder.getView<ViewGroup>(R.id.view_root).also {
            // Keeps the first child and removes the list inflated by a previous bind, so only one
            // list exists per holder.
            it.removeViews(1, it.childCount - 1)
            val binding: AbstractHorizontalBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.item_plate_2_dynamic, it, true
            )
            // The adapter copies whatever list it receives into a new mutable list with
            // toMutableList.
            val playlist = PlaylistCardAdapter(data?.playList as MutableList<PlaylistInfo>?)
            binding.horizontalList.adapter = playlist
            playlist.setOnItemClickListener(CallbackAdapter(playlist, this))
        }
    }

    override fun getLayoutId(): Int = R.layout.item_plate_2_provider

    override fun getItemViewType(): Int = R.layout.item_plate_2_provider

    data class PlateProviderData(
        val data: HomeDataInfo?
    ) : HomeItem {
        /**
         * Returns the same layout id as getItemViewType, which pairs these items with this
         * provider.
         */
        override fun getItemType(): Int = R.layout.item_plate_2_provider
    }

    inner class PlaylistCardAdapter(
        data: List<PlaylistInfo>?
    ) : BaseQuickAdapter<PlaylistInfo, BaseDataBindingHolder<*>>(
        R.layout.item_plate_2_child,
        data?.toMutableList()
    ) {
        init {
            // Registers view_root as a child click view on every card.
            addChildClickViewIds(R.id.view_root)
        }

        override fun convert(helper: BaseDataBindingHolder<*>, item: PlaylistInfo) {
            val bindingHolder = helper as BaseDataBindingHolder<*>
            (bindingHolder.dataBinding as PlaylistItemBaseBinding3?)?.apply {
                setPlaylistInfo(item)
            }
            (bindingHolder.dataBinding as PlaylistItemBaseBinding3?)?.apply {
                // Pushes the new playlist onto the views during convert rather than at the next
                // frame, so recycled cards don't briefly show old data.
                executePendingBindings()
            }
        }
    }
}
