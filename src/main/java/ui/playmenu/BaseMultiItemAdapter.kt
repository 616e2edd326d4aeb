/*
 * Row view types come from each item's getItemType(), and onCreateDefViewHolder inflates the
 * layout id stored under that type in layouts, so subclasses fill layouts first; a type never
 * stored yields SparseIntArray's default of 0.
 */
package ui.playmenu

import android.util.SparseIntArray
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import listitem.HomeItem

/** BaseQuickAdapter with one layout per item type, looked up in [layouts]. */
abstract class BaseMultiItemAdapter<T : HomeItem, VH : BaseViewHolder>(data: MutableList<T>?) :
    BaseQuickAdapter<T, VH>(0, data) {
    val layouts = SparseIntArray()

    override fun getDefItemViewType(position: Int) = data[position].getItemType()

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): VH =
        createBaseViewHolder(parent, layouts.get(viewType))
}
