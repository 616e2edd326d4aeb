/*
 * Binds singer category chips and marks the chip equal to selectedCategory as selected; taps on
 * the chip text reach the host as child clicks.
 */
package adapters

import app.binding.TitleBaseBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.solsazo.tygsmusic.R
import com.solsazo.tygsmusic.ui.singer.SingerCategory

/**
 * Singer category chips; the selected one is marked selected.
 */
class FilterAdapter(list: MutableList<SingerCategory>) :
    BaseQuickAdapter<SingerCategory, BaseDataBindingHolder<TitleBaseBinding>>(R.layout.item_singer_filter, list) {
    /**
     * Compared in convert, so a new value shows only after the host notifies the adapter.
     */
    @JvmField var selectedCategory: SingerCategory = SingerCategory.ALL

    init {
        addChildClickViewIds(R.id.tv_filter)
    }

    override fun convert(holder: BaseDataBindingHolder<TitleBaseBinding>, item: SingerCategory) {
        // Rows without a binding are left as they are.
        val text = holder.dataBinding?.titleText ?: return
        text.text = item.label
        text.isSelected = item == selectedCategory
    }
}
