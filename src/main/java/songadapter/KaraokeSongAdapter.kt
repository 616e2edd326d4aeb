package songadapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.solsazo.tygsmusic.R
import com.solsazo.tygsmusic.logic.bean.db.KaraokeSongDB
import app.binding.SongItemBaseBinding

/**
 * The user's saved karaoke songs; row and delete clicks go to the fragment's child-click listener.
 */
class KaraokeSongAdapter(data: MutableList<KaraokeSongDB>, val type: Int) :
    BaseQuickAdapter<KaraokeSongDB, BaseDataBindingHolder<SongItemBaseBinding>>(R.layout.item_karaoke_save, data) {
    init {
        addChildClickViewIds(R.id.view_root, R.id.tv_delete)
    }

    override fun convert(holder: BaseDataBindingHolder<SongItemBaseBinding>, item: KaraokeSongDB) {
        holder.dataBinding?.setSong(item.songInfo)
        holder.dataBinding?.executePendingBindings()
    }
}
