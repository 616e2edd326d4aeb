/*
 * Renders the third home plate type: a header followed by one card per playlist. Each card lists
 * at most the first three songs, numbered from 1. Old cards are removed on each bind before new
 * ones are inflated. A click on a card goes through a DispatchClickListener carrying this provider
 * and that card's PlaylistInfo.
 */
package app.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solsazo.tygsmusic.R
import com.solsazo.tygsmusic.logic.bean.HomeDataInfo
import com.solsazo.tygsmusic.logic.vm.NetViewModel
import adapter.BaseItemAdapter
import app.binding.PlateThreeDynamicBinding
import app.binding.SongDetailBinding
import app.ui.listeners.DispatchClickListener
import listitem.HomeItem

class PlateThreeProvider(
    @JvmField val fragment: Fragment,
    model: NetViewModel
) : BaseItemAdapter<HomeItem>() {
    override fun bindItem(holder: BaseViewHolder, item: HomeItem) {
        // Expects this class's PlateProviderData; a null data leaves the titles unset and adds no
        // cards.
        val data = (item as PlateProviderData).data
        holder.setText(R.id.tv_title, data?.plateName)
            .setText(R.id.tv_sub_title, data?.subTitle)
        holder.getView<ViewGroup>(R.id.view_root).also { viewGroup ->
            viewGroup.removeViews(1, viewGroup.childCount - 1)
            data?.playList?.forEach { playlistInfo ->
                val binding: PlateThreeDynamicBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(this.context),
                    R.layout.item_plate_3_dynamic,
                    viewGroup, true
                )
                binding.setPlaylistInfo(playlistInfo)
                var songList = playlistInfo.songList
                // Caps the list at three songs, so a playlist of 5 shows songs 0–2. A null or
                // short list is used as it is.
                if (!songList.isNullOrEmpty() && songList.size > 3)
                    songList = songList.subList(0, 3)
                songList?.forEachIndexed { index, songInfo ->
                    val songBinding: SongDetailBinding = DataBindingUtil.inflate(
                        LayoutInflater.from(this.context),
                        R.layout.item_plate_3_child,
                        binding.llItemContainer,
                        true
                    )
                    // Rank label is one-based: songs at indices 0, 1 and 2 show "1", "2" and "3".
                    songBinding.setDescription((index + 1).toString())
                    songBinding.setSongInfo(songInfo)
                }
                binding.root.setOnClickListener(DispatchClickListener(this, playlistInfo))
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.item_plate_3_provider

    override fun getItemViewType(): Int = R.layout.item_plate_3_provider

    data class PlateProviderData(
        val data: HomeDataInfo?
    ) : HomeItem {
        override fun getItemType(): Int = R.layout.item_plate_3_provider
    }
}
