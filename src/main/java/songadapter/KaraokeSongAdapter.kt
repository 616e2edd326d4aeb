package songadapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.solsazo.tygsmusic.R
import com.solsazo.tygsmusic.logic.bean.db.KaraokeSongDB
import app.binding.SongItemBaseBinding

/**
 * The user's saved karaoke songs; a row click hands its song to onItemClick.
 */
class KaraokeSongAdapter(data: MutableList<KaraokeSongDB>, val type: Int) :
    BaseQuickAdapter<KaraokeSongDB, BaseDataBindingHolder<SongItemBaseBinding>>(R.layout.item_karaoke_save, data) {
    var onItemClick: ((KaraokeSongDB) -> Unit)? = null

    init {
        setOnItemClickListener { _, _, position -> onItemClick?.invoke(getItem(position)) }
    }

    override fun convert(holder: BaseDataBindingHolder<SongItemBaseBinding>, item: KaraokeSongDB) {
        holder.dataBinding?.setSong(item.songInfo)
        holder.dataBinding?.executePendingBindings()
    }
}
