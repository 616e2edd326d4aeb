package quickadapter

import adapter.BaseItemAdapter
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import listitem.HomeItem

/** A BRVAH multi-type adapter whose rows are drawn by the project's BaseItemAdapter providers. */
abstract class BaseSectionAdapter<T : HomeItem> : BaseProviderMultiAdapter<T>() {

    override fun getItemType(data: List<T>, position: Int): Int = data[position].getItemType()

    fun addItemProvider(provider: BaseItemAdapter<T>) = addItemProvider(object : BaseItemProvider<T>() {
        override val itemViewType get() = provider.getItemViewType()
        override val layoutId get() = provider.getLayoutId()
        override fun convert(helper: BaseViewHolder, item: T) {
            provider.context = context
            provider.bindItem(helper, item)
        }
    })
}
