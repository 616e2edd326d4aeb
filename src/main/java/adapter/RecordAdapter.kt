package adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solsazo.tygsmusic.R
import com.solsazo.tygsmusic.logic.bean.db.KaraokeRecordDB

/**
 * The user's takes of the current song on the karaoke screen; thumbnail is that song's cover.
 */
class RecordAdapter(data: MutableList<KaraokeRecordDB>) :
    BaseQuickAdapter<KaraokeRecordDB, BaseViewHolder>(R.layout.item_karaoke_record, data) {
    var thumbnail: String? = null

    override fun convert(holder: BaseViewHolder, item: KaraokeRecordDB) {
        holder.itemView.contentDescription = item.record_file_path
    }
}
