/*
 * Holds a song list and a message string as observable LiveData for UI observers.
 */
package app.apicall

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.solsazo.tygsmusic.logic.bean.SongInfo

class SongListViewModel : ViewModel() {
    val songs: MutableLiveData<List<SongInfo>> = MutableLiveData()
    val message: MutableLiveData<String> = MutableLiveData()

}
