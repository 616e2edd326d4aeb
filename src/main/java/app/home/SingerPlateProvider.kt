/*
 * Renders the singer plate: a header, a see-all action and a four-column grid of singers. The
 * grid's adapter and layout manager are created on the first bind. Later binds only swap the
 * adapter's list, so listeners set at creation persist. Item clicks reach this provider through a
 * CallbackAdapter.
 */
package app.home

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solsazo.tygsmusic.R
import com.solsazo.tygsmusic.logic.bean.HomeDataInfo
import com.solsazo.tygsmusic.logic.vm.NetViewModel
import com.solsazo.tygsmusic.ui.singer.adapter.SingerUserSubscribeAdapter
import adapter.BaseItemAdapter
import app.ui.util.ClickDispatcher
import app.transport.upload.CallbackAdapter
import listitem.HomeItem

class SingerPlateProvider(
    @JvmField val fragment: Fragment,
    model: NetViewModel
) : BaseItemAdapter<HomeItem>() {
    override fun bindItem(holder: BaseViewHolder, item: HomeItem) {
        // Unlike the other plates, data here is non-null, so titles are read directly.
        val data = (item as PlateProviderData).data
        holder.setText(R.id.tv_title, data.plateName)
            .setText(R.id.tv_sub_title, data.subTitle)
        holder.getView<View>(R.id.tv_see_all)
            .setOnClickListener(ClickDispatcher(this))

        holder.getView<RecyclerView>(R.id.rv_list).also { rvList ->
            val adapter = rvList.adapter
            // A reused holder already has a SingerUserSubscribeAdapter, which is assumed by the
            // cast in the else branch. Only its list is replaced, with a fresh mutable copy or
            // null.
            if (adapter == null) {
                val singerAdapter = SingerUserSubscribeAdapter(data.singerList?.toMutableList())
                rvList.layoutManager = GridLayoutManager(this.context, 4)
                rvList.adapter = singerAdapter
                singerAdapter.setOnItemClickListener(CallbackAdapter(singerAdapter, this))
            } else
                (rvList.adapter as SingerUserSubscribeAdapter).setList(data.singerList?.toMutableList())
        }
    }

    override fun getLayoutId(): Int = R.layout.item_singer_provider
    override fun getItemViewType(): Int = R.layout.item_singer_provider

    data class PlateProviderData(
        val data: HomeDataInfo
    ) : HomeItem {
        override fun getItemType(): Int = R.layout.item_singer_provider
    }
}
