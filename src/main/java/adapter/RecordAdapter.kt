/*
 * Binds karaoke recording rows: each row loads the adapter-wide thumbnail into its cover and shows
 * the record's creation time to the minute and its duration as minutes and seconds.
 */
package adapter

import android.text.format.DateFormat
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solsazo.tygsmusic.R
import com.solsazo.tygsmusic.logic.bean.db.KaraokeRecordDB

/**
 * The user's takes of the current song on the karaoke screen; thumbnail is that song's cover.
 */
class RecordAdapter(data: MutableList<KaraokeRecordDB>) :
    BaseQuickAdapter<KaraokeRecordDB, BaseViewHolder>(R.layout.item_karaoke_record, data) {
    /**
     * Read at bind time, so a new value shows only on rows bound after it is set.
     */
    var thumbnail: String? = null

    override fun convert(holder: BaseViewHolder, item: KaraokeRecordDB) {
        Glide.with(holder.itemView).load(thumbnail).into(holder.getView(R.id.iv_cover))
        holder.setText(R.id.tv_time, DateFormat.format("yyyy-MM-dd HH:mm", item.create_time))
        // duration is in milliseconds: 125400 ms gives 125 s after integer division, shown as
        // 02:05.
        val seconds = item.duration / 1000
        holder.setText(R.id.tv_duration, String.format("%02d:%02d", seconds / 60, seconds % 60))
    }
}
