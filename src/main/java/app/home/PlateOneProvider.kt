/*
 * Renders the first home plate type: a header plus one horizontally scrolling, snapping list per
 * playlist. Each page of that list is a row of three songs. bindItem takes a PlateProviderData and
 * inflates one dynamic block per PlaylistInfo. SongRowAdapter lays out each three-song row, and
 * each song's flat index is passed to a SongClickListener together with this provider.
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
import com.solsazo.tygsmusic.logic.bean.SongInfo
import com.solsazo.tygsmusic.logic.vm.NetViewModel
import adapter.BaseItemAdapter
import app.binding.HorizontalListBase
import app.binding.SongItemBindingBase
import app.ui.listeners.LinearPagerSnapHelper
import util.CollectionUtils
import listeners.ClickDispatcher
import listitem.HomeItem
import com.chad.library.adapter.base.BaseQuickAdapter

class PlateOneProvider(
    @JvmField val fragment: Fragment,
    model: NetViewModel
) : BaseItemAdapter<HomeItem>() {
    override fun bindItem(holder: BaseViewHolder, item: HomeItem) {
        // Items reaching this provider are assumed to be this class's PlateProviderData; a null
        // data leaves the titles unset and adds no playlists.
        val data = (item as PlateProviderData).data
        holder.setText(R.id.tv_title, data?.plateName)
            .setText(R.id.tv_sub_title, data?.subTitle)
        holder.getView<View>(R.id.tv_play)
            .setOnClickListener(ClickDispatcher(item, this))
        holder.getView<ViewGroup>(R.id.view_root).also {
            // Drops every child after the first, so blocks inflated by an earlier bind of a reused
            // holder don't pile up.
            it.removeViews(1, it.childCount - 1)
            data?.playList?.forEach { info: PlaylistInfo ->
                val binding: HorizontalListBase = DataBindingUtil.inflate(
                    (LayoutInflater.from(context)), R.layout.item_plate_1_dynamic, it, true
                )

                val songs: List<SongInfo>? = info.songList
                // Rows of three songs; a trailing partial row is left out
                val songRows = songs?.run {
                    if (isNotEmpty()) {
                        // size / 3 rounds down. For example, 7 songs give 2 rows, songs 0–2 and
                        // 3–5, and song 6 is not shown. Fewer than three songs give an empty list
                        // rather than null.
                        IntArray(size / 3).mapIndexed { index, _ ->
                            IntArray(3).mapIndexed { innerIndex, _ ->
                                songs[index * 3 + innerIndex]
                            }
                        }
                    } else null
                }
                // Full song list, including any songs left out of the rows. Row-relative click
                // indices point into this list.
                val songList: List<SongInfo> = info.songList.orEmpty().toList()
                val songAdapter = SongRowAdapter(songRows, songList)
                binding.horizontalList.adapter = songAdapter
                // Clears any fling listener left on the list before LinearPagerSnapHelper is
                // attached to it.
                binding.horizontalList.onFlingListener = null
                LinearPagerSnapHelper().attachToRecyclerView(binding.horizontalList)
            }
        }
    }

    /**
     * Adapter whose items are three-song rows; songs holds the whole playlist for click handling.
     */
    inner class SongRowAdapter(
        data: List<List<SongInfo>>?,
        val songs: List<SongInfo>
    ) : BaseQuickAdapter<List<SongInfo>, BaseDataBindingHolder<*>>(
        R.layout.item_plate_1_child,
        data?.toMutableList()
    ) {
        override fun convert(helper: BaseDataBindingHolder<*>, item: List<SongInfo>) {
            val dataBindingHolder = helper as BaseDataBindingHolder<*>
            val viewRoot: ViewGroup = dataBindingHolder.getView(R.id.view_root)
            // Removes the previous row's song views because a recycled holder is reused.
            viewRoot.removeAllViews()
            viewRoot.layoutParams = viewRoot.layoutParams.apply {
                // The last row gets -1 (MATCH_PARENT) width; every other row is fixed at 300dp
                // converted to pixels.
                if (dataBindingHolder.adapterPosition == data.size - 1)
                    width = -1
                else width = CollectionUtils.dpToPx(300)
            }
            item.forEachIndexed { index, songInfo ->
                val child: SongItemBindingBase = DataBindingUtil.inflate(
                    LayoutInflater.from(this@SongRowAdapter.context),
                    R.layout.item_plate_child_song,
                    viewRoot, true
                )
                child.setSongInfo(songInfo)
                // Flat position in songs: row 2, slot 1 gives 2 * 3 + 1 = 7.
                val i = dataBindingHolder.adapterPosition * 3 + index
                child.rootLayout.setOnClickListener(
                    SongClickListener(
                        this@SongRowAdapter,
                        i,
                        this@PlateOneProvider
                    )
                )
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.item_plate_1_provider

    override fun getItemViewType(): Int = R.layout.item_plate_1_provider

    /**
     * Home item wrapping one HomeDataInfo. Its item type is the same layout id as getItemViewType,
     * which pairs these items with this provider.
     */
    data class PlateProviderData(
        val data: HomeDataInfo?
    ) : HomeItem {
        override fun getItemType(): Int = R.layout.item_plate_1_provider
    }
}
