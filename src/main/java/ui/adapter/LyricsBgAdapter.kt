/*
 * Binds lyrics background thumbnails and marks the chosen one. On attach, the background name
 * saved in prefs is resolved to a drawable id, and selectedPosition is set to that id's index in
 * bgColorRes. The row at selectedPosition shows a frame and a dark check; another row whose item
 * equals bgResId shows a white check.
 */
package ui.adapter

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solsazo.tygsmusic.R
import app.util.PrefDelegate
import com.chad.library.adapter.base.BaseQuickAdapter

class LyricsBgAdapter(data: MutableList<Int>, var bgColorRes: MutableList<Int>) : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_lyrics_bg, data) {
    //当前选中的
    var bgResId = 0
    var bgName: String by PrefDelegate("song_lyrics_res_bg_name", "")
    var selectedPosition = 0

    init {
        addChildClickViewIds(R.id.view_root)
    }

    override fun convert(holder: BaseViewHolder, item: Int) {
        // Item 0 has no image resource and is drawn as a translucent black ColorDrawable instead.
        if (item == 0) {
            holder.setImageDrawable(R.id.iv_bg, ColorDrawable(Color.parseColor("#14000000")))
        } else {
            holder.setImageResource(R.id.iv_bg, item)
        }
        if (selectedPosition == holder.adapterPosition){
            holder.setGone(R.id.view_frame, false)
            holder.setGone(R.id.iv_choose, false)
            holder.setImageResource(R.id.iv_choose, R.drawable.icon_lyrics_selected)
        } else {
            // Unselected rows hide the frame and the check; the white check reappears only on the
            // row whose item equals bgResId.
            holder.setGone(R.id.iv_choose, true)
            holder.setGone(R.id.view_frame, true)
            //表示这是需要选中的
            if (bgResId == item){
                holder.setImageResource(R.id.iv_choose, R.drawable.icon_lyrics_selected_white)
                holder.setGone(R.id.iv_choose, false)
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        //默认选中的
        val context = context
        // getIdentifier returns 0 when no drawable has that name, which then matches any 0 entry
        // in bgColorRes.
        bgResId = context.resources.getIdentifier(bgName,"drawable", context.packageName)
        // Every entry is scanned, so with duplicates the last match wins; with no match
        // selectedPosition keeps its value, 0 initially.
        bgColorRes.forEachIndexed { index, res ->
            if (bgResId == res){
                selectedPosition = index
                notifyDataSetChanged()
            }
        }
    }
}
