/*
 * Backs the player screen: it holds the player views and bottom sheet, toggles a song's favorite
 * state through UserRepository, and finds the current song from the media play service.
 * updateFavorite launches a coroutine whose result NetResource.handleResult routes to callbacks
 * that flip isFavorite and signal favoriteChanged, or post an error text to toastMessage.
 */
package com.solsazo.tygsmusic.logic.vm

import android.annotation.SuppressLint
import android.view.View
import androidx.fragment.app.RequestHolder
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.solsazo.tygsmusic.MusicApp
import com.solsazo.tygsmusic.logic.bean.SongInfo
import com.solsazo.tygsmusic.net.NetResource
import kotlinx.coroutines.launch
import app.player.PlaySource
import app.player.PlayerManager
import app.player.SongPlayController
import app.repository.UserRepository

class PlayViewModel(val netRepository: UserRepository):ViewModel(){

    /**
     * Held only while the screen is shown; onCleared drops it so the cleared ViewModel keeps no
     * view alive.
     */
    @SuppressLint("StaticFieldLeak")
    var playerView: View? = null

    @SuppressLint("StaticFieldLeak")
    var miniPlayerView: View? = null

    var bottomSheetBehavior: BottomSheetBehavior<View>? = null

    @SuppressLint("StaticFieldLeak")
    var sheetView  = MutableLiveData<View>()
    @JvmField val loadingState = MutableLiveData<Boolean>()

    /**
     * Posted with null whenever a favorite toggle takes effect, so only the emission carries
     * meaning.
     */
    val favoriteChanged = MutableLiveData<Any?>()
    val eventSignal = MutableLiveData<Any?>()
    val toastMessage = MutableLiveData<String?>()

    // Request holder fields: b is the running job, c the success callback, d the error callback
    fun updateFavorite(item:SongInfo){
        // A value of 1 means favorited and leads to an unfavorite request; any other value takes
        // the favorite path below.
        if (item.isFavorite == 1) {
            val songId = item.songId.toString()
            val songType = item.songType
            val holder = RequestHolder<Any?>(11)
            // holder.onSuccess and holder.onError are read only once the repository call has
            // returned, not when the coroutine is launched.
            holder.job = viewModelScope.launch {
                try {
                    NetResource.handleResult(netRepository.unFavoriteSong(songId, songType), holder.onSuccess, holder.onError)
                } catch (e: Exception) {
                    NetResource.handleError(e, holder.onError)
                }
            }
            holder.onSuccess = {
                item.isFavorite = 0
                favoriteChanged.postValue(null)
            }
            holder.onError = {code, msg ->
                if (code == NetResource.ERROR_5110.first) {
                    item.isFavorite = 0
                    favoriteChanged.postValue(null)
                } else {
                    toastMessage.postValue(msg)
                }
            }
        } else {
            // Declared without a value so each branch assigns it once, and the callbacks set after
            // the branches apply to whichever request ran.
            val holder: RequestHolder<Any?>
            // Search results are favorited by their video metadata rather than by songId and
            // songType.
            if (item.isYtbSearchData) {
                val duration = item.duration.toInt()
                val thumbnail = item.thumbnail
                val title = item.title
                val videoId = item.videoId
                val viewCount = item.viewCount.toInt()
                holder = RequestHolder<Any?>(11)
                holder.job = viewModelScope.launch {
                    try {
                        NetResource.handleResult(
                            netRepository.favoriteYtbSong(duration, thumbnail, title, videoId, viewCount),
                            holder.onSuccess,
                            holder.onError
                        )
                    } catch (e: Exception) {
                        NetResource.handleError(e, holder.onError)
                    }
                }
            } else {
                val songId = item.songId.toString()
                val songType = item.songType
                holder = RequestHolder<Any?>(11)
                holder.job = viewModelScope.launch {
                    try {
                        NetResource.handleResult(netRepository.favoriteSong(songId, songType), holder.onSuccess, holder.onError)
                    } catch (e: Exception) {
                        NetResource.handleError(e, holder.onError)
                    }
                }
            }
            holder.onSuccess = {
                item.isFavorite = 1
                favoriteChanged.postValue(null)
            }
            holder.onError = { code, msg ->
                if (code == NetResource.ERROR_5110.first) {
                    // Same 5110 rule as the unfavorite path, here setting the flag to 1.
                    item.isFavorite = 1
                    favoriteChanged.postValue(null)
                } else {
                    toastMessage.postValue(msg)
                }
            }
        }
    }

    fun getPlayingSong(): SongInfo? {
        // Only the MUSIC_TYB source has a player here; any other current type yields null.
        val player = when(PlayerManager.currentType) {
            PlaySource.MUSIC_TYB -> { MusicApp.mediaPlayService?.player }
            else -> null
        }
        // Null when no service is running or the current item is not a SongInfo.
        return player?.currentItem as? SongInfo
    }
    fun getPlayingSource(): SongPlayController? {
        // The source is fixed, so this always reads the media play service's player, or null if
        // that service is absent.
        val playSource = PlaySource.MUSIC_TYB
        return when(playSource) {
            PlaySource.MUSIC_TYB -> { MusicApp.mediaPlayService?.player }
            else -> null
        }
    }

    override fun onCleared() {
        super.onCleared()
        sheetView.value = null
        playerView = null
    }
}
