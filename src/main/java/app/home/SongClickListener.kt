/*
 * Click handler for a row of plate 1's song list. The shared play helper hands the list to the
 * player service and signals the activity's view model.
 */
package app.home

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.apicall.LiveDataViewModel
import com.solsazo.tygsmusic.MusicApp
import com.solsazo.tygsmusic.logic.bean.SongInfo

/** A song of plate 1's rows: plays the plate's song list from that song. */
class SongClickListener(
    private val adapter: PlateOneProvider.SongRowAdapter,
    private val index: Int,
    private val provider: PlateOneProvider,
) : View.OnClickListener {
    /**
     * toMutableList builds a new list, so later changes to the adapter's songs don't touch the
     * list passed on.
     */
    override fun onClick(v: View) = play(provider.fragment, adapter.songs.toMutableList(), index)

    companion object {
        fun play(fragment: Fragment, songs: MutableList<SongInfo>, index: Int) {
            // With no running service nothing plays, yet the update below is still posted.
            MusicApp.mediaPlayService?.player?.setPlaylist(songs, index)
            ViewModelProvider(fragment.requireActivity())[LiveDataViewModel::class.java].updateLiveData.postValue(null)
        }
    }
}
