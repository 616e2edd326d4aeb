/*
 * Runs the app's network requests as coroutines and reports each outcome through a RequestHolder.
 * Each non-suspend method creates a holder, launches the request on viewModelScope, stores the Job
 * in holder.job and returns the holder at once, so the caller gets it before the response arrives.
 * The suspend variants take a holder from the caller and run inside the caller's coroutine.
 * apiCall turns the NetResource result or the thrown exception into a call to the holder's
 * onSuccess or onError, unless the holder's job is already cancelled. Clearing the ViewModel
 * cancels every launched request.
 */
package com.solsazo.tygsmusic.logic.vm

import androidx.fragment.app.RequestHolder
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.ApiClient
import com.solsazo.tygsmusic.logic.bean.*
import com.solsazo.tygsmusic.net.NetResource
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import app.repository.UserRepository
import retry.RetryPolicy
import java.util.Locale
import app.apicall.*

/**
 * 通用API调用链
 */
class NetViewModel(@JvmField val netRepository: UserRepository) : ViewModel() {
    val repository get() = netRepository
    /*
     ** ============================================= 用户相关 ==================================================
     */

    //管理歌单歌曲收藏状态
    fun userPlaylistAddSong(path: String, add: String?, arrayList: List<Int>): RequestHolder<Any> {
        val holder = RequestHolder<Any>(11)
        // The Job is kept on the holder because apiCall checks holder.job for cancellation before
        // it calls back. onSuccess and onError are read only when the request finishes, so a
        // caller can still set them after this method returns.
        holder.job = viewModelScope.launch {
            apiCall(holder) {
                ApiClient.service().userPlaylistAddSong(path, add, arrayList)
            }
        }
        return holder
    }

    //从歌单删除歌曲
    fun userPlaylistDeleteSong(id: String): RequestHolder<Any> {
        val holder = RequestHolder<Any>(11)
        holder.job = viewModelScope.launch {
            apiCall(holder) {
                ApiClient.service().userPlaylistDeleteSong(id)
            }
        }
        return holder
    }

    fun getUserPlaylist(): RequestHolder<UserPlaylistInfo> {
        val holder = RequestHolder<UserPlaylistInfo>(11)
        holder.job = viewModelScope.launch {
            apiCall(holder) {
                ApiClient.service().getUserPlaylist()
            }
        }
        return holder
    }


    /*
       ** ============================================= 歌手相关 ==================================================
       */
    // 订阅歌手
    fun subscribeSinger(singerId: Int): RequestHolder<Any> {
        val holder = RequestHolder<Any>(11)
        holder.job = viewModelScope.launch {
            apiCall(holder) {
                ApiClient.service().subscribeSinger(singerId)
            }
        }
        return holder
    }

    //退订歌手
    fun unSubscribeSinger(singerId: Int): RequestHolder<Any> {
        val holder = RequestHolder<Any>(11)
        holder.job = viewModelScope.launch {
            apiCall(holder) {
                ApiClient.service().unSubscribeSinger(singerId)
            }
        }
        return holder
    }

    // 获取用户已订阅歌手列表
    fun getSingerUserSubscribeList(threeHours: Int, timeInMillis: Int): RequestHolder<ListData<SingerInfo>> {
        val holder = RequestHolder<ListData<SingerInfo>>(11)
        holder.job = viewModelScope.launch {
            apiCall(holder) {
                ApiClient.service().getSingerUserSubscribeList(threeHours, timeInMillis)
            }
        }
        return holder
    }

    //获取歌手列表
    fun getSingerList(pageNum: Int, pageSize: Int, keyword: String?): RequestHolder<ListData<SingerInfo>> {
        val holder = RequestHolder<ListData<SingerInfo>>(11)
        holder.job = viewModelScope.launch {
            apiCall(holder) {
                ApiClient.service().getSingerList(pageNum, pageSize, keyword)
            }
        }
        return holder
    }


    /*
    ** ============================================= 歌曲相关 ==================================================
    */
    //获取歌曲记录
    fun getSongLog(pageNum: Int, pageSize: Int): RequestHolder<ListData<SongInfo>> {
        val holder = RequestHolder<ListData<SongInfo>>(11)
        holder.job = viewModelScope.launch {
            apiCall(holder) {
                ApiClient.service().getSongLog(pageNum, pageSize)
            }
        }
        return holder
    }




    /*
    ** ============================================= 应用相关 ==================================================
    */
    fun getAppConfig(): RequestHolder<AppConfigInfo> {
        val holder = RequestHolder<AppConfigInfo>(11)
        holder.job = viewModelScope.launch {
            apiCall(holder) {
                // This is the only request here that passes a RetryPolicy to ApiClient.service. It
                // also sends the country code of the device's default locale, such as "US" for an
                // en-US default.
                ApiClient.service(RetryPolicy(3, 1000L)).getAppConfig(Locale.getDefault().country)
            }
        }
        return holder
    }

    //收藏或者取消收藏歌曲
    fun favoriteSong(like: String, id: String?): RequestHolder<Any> {
        val holder = RequestHolder<Any>(11)
        holder.job = viewModelScope.launch {
            apiCall(holder) {
                ApiClient.service().favoriteSong(like, id)
            }
        }
        return holder
    }


    // These are alternate names that delegate to the methods above and return the holder those
    // methods create. The arguments are forwarded in the same order, so each argument lands in the
    // callee's parameter at the same position.
    fun subscribe(singerId: Int) = subscribeSinger(singerId)
    fun unsubscribe(singerId: Int) = unSubscribeSinger(singerId)
    fun getSubscribedSingers(pageNum: Int, pageSize: Int) = getSingerUserSubscribeList(pageNum, pageSize)
    fun queryRecentPlays(pageNum: Int, pageSize: Int) = getSongLog(pageNum, pageSize)
    fun fetchAdConfig() = getAppConfig()
    fun getCallbackHolder() = getUserPlaylist()
    // This overload is told apart from the two-argument favoriteSong by its arity. Like
    // addSongToPlaylists, it adds the song to each playlist id in the list.
    fun favoriteSong(songId: String, songType: String?, playlistIds: List<Int>) = userPlaylistAddSong(songId, songType, playlistIds)
    fun addSongToPlaylists(songId: String, songType: String?, playlistIds: List<Int>) = userPlaylistAddSong(songId, songType, playlistIds)
    // Calls the two-argument favoriteSong, with songId as the like argument and songType as the id
    // argument.
    fun addSong(songId: String, songType: String?) = favoriteSong(songId, songType)
    // Uses the request helper, so the holder is created and the coroutine launched here. The
    // helper call itself receives the holder and reports into it.
    fun userPlaylistAddSongFromYtb(duration: Int, thumbnail: String?, title: String?, videoId: String?, viewCount: Int, playlistIds: List<Int>) =
        request<Any> { userPlaylistAddSongFromYtbApiCall(it, duration, thumbnail, title, videoId, viewCount, playlistIds) }
    fun getRecommendSong() = request<ListData<SongInfo>> { GetRecommendSongCall(it, this).invoke(viewModelScope) }
    fun getPlaylistDetail(playlistId: Int) = request<PlaylistDetailInfo> { PlaylistDetailCall(it, this, playlistId).run() }
    fun getSongComments(songId: Int, songType: String?, page: Int) = request<ListData<SongCommentInfo>> { viewModelScope.songCommentCall(it, this, songId, songType, page, 48) }
    // Unlike the methods above, these suspend functions do not create or launch anything. The
    // caller supplies the holder and the coroutine, and the call finishes within that coroutine.
    suspend fun loadSongDetail(holder: RequestHolder<Any?>, songId: String, songType: String) = viewModelScope.songDetailCall(holder, this, songId, songType)
    suspend fun requestLyrics(holder: RequestHolder<Any?>, songId: String?) = viewModelScope.songLyricsCall(holder, this, songId)
    // login goes through netRepository instead of ApiClient.service, but it still reports through
    // apiCall's cancellation check and callbacks.
    suspend fun login(holder: RequestHolder<Any?>, loginType: Int, token: String) = apiCall(holder) { netRepository.getUserInfo(loginType, token) }
    suspend fun getBannerList(holder: RequestHolder<Any?>) = HomeBannerCall(holder, null, this).invoke()
    suspend fun getHomePage(holder: RequestHolder<Any?>) = HomeDataCall(holder, this).run()
    suspend fun getPlatePlaylist(holder: RequestHolder<Any?>, plateId: Int, page: Int, pageSize: Int) = PlatePlaylistCall(holder, this, plateId, page, pageSize).run()

    // Generic form of the create, launch and return pattern used above. The block receives the
    // same holder that this function returns, so whatever the block reports reaches the caller's
    // callbacks.
    private fun <T> request(block: suspend (RequestHolder<T>) -> Unit): RequestHolder<T> {
        val holder = RequestHolder<T>(11)
        holder.job = viewModelScope.launch { block(holder) }
        return holder
    }

    /*
    ** ============================================= 公共方法 ==================================================
    */
    private suspend fun <T> apiCall(result: RequestHolder<T>, block: suspend () -> NetResource<out T>) {
        // The request can fail in two ways: a thrown exception, handled by the catch below, or a
        // NetResource that handleResult treats as an error. In both cases the outcome arrives as
        // an error code and a message.
        val value = try {
            block()
        } catch (throwable: Throwable) {
            // Cancelling the job usually makes the pending call throw. Returning here means a
            // cancelled request ends silently instead of reporting that throwable through onError.
            if ((result.job as Job?)?.isCancelled == true) return
            // NetResource.handleException turns the throwable into a code and a message. If the
            // holder has no onError set, the failure is dropped.
            NetResource.handleException(throwable) { code, msg ->
                (result.onError as ((Int?, String) -> Unit)?)?.invoke(code, msg)
            }
            return
        }
        // 任务已取消时不再回调
        if ((result.job as Job?)?.isCancelled == true) return
        // handleResult decides whether value is a success or an error and calls the matching
        // lambda. The data is passed to onSuccess as Any?, so the holder's type parameter is not
        // checked at this point.
        NetResource.handleResult(
            value,
            { data -> (result.onSuccess as ((Any?) -> Unit)?)?.invoke(data) }
        ) { code, msg ->
            (result.onError as ((Int?, String) -> Unit)?)?.invoke(code, msg)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels every coroutine launched on viewModelScope, including ones started by request.
        // Any request still in flight then fails its isCancelled check, so no callback reaches a
        // screen that has gone away.
        viewModelScope.cancel()
    }
}
