/*
 * List adapter for the user's playlists. It data-binds each playlist into a row and switches the
 * row's trailing icon by mode. With editMode off, each row shows iv_into. With editMode on, each
 * row shows iv_choose, and the playlist's customIsChoose flag picks the selected or default image.
 * Taps on the row root are reported as child clicks.
 */
package ui.playmenu

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.solsazo.tygsmusic.R
import com.chad.library.adapter.base.BaseQuickAdapter
import app.binding.PlaylistItemBaseBinding
import com.solsazo.tygsmusic.logic.bean.UserPlaylistInfo

class PlaylistSelectAdapter(list: MutableList<UserPlaylistInfo.Playlist>) :
    BaseQuickAdapter<UserPlaylistInfo.Playlist, BaseDataBindingHolder<PlaylistItemBaseBinding>>(R.layout.item_mine_playlist, list) {

    /**
     * Nothing observes this flag, so changing it redraws nothing until the adapter is notified and
     * convert runs again.
     */
    var editMode = false

    init {
        addChildClickViewIds(R.id.view_root)
    }

    override fun convert(holder: BaseDataBindingHolder<PlaylistItemBaseBinding>, item: UserPlaylistInfo.Playlist) {
        holder.dataBinding?.setPlaylist(item)
        // Pending bindings are applied at once, so a recycled holder shows the new playlist before
        // the icons below are set.
        holder.dataBinding?.executePendingBindings()
        // Both branches set both icons, because a recycled holder keeps whatever visibility the
        // previous row left.
        if (editMode) {
            holder.setVisible(R.id.iv_into, false)
            holder.setVisible(R.id.iv_choose, true)
            if (item.customIsChoose) {
                holder.setImageResource(R.id.iv_choose, R.drawable.icon_bullet_frame_select_selected)
            } else {
                holder.setImageResource(R.id.iv_choose, R.drawable.icon_bullet_frame_select_default)
            }
        } else {
            holder.setVisible(R.id.iv_into, true)
            holder.setVisible(R.id.iv_choose, false)
        }
    }
}
