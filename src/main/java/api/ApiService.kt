/*
 * Declares the backend's REST endpoints for Retrofit as suspend functions, each returning its
 * payload wrapped in NetResource. ApiClient builds the implementation against its base URL, and
 * its interceptor turns a non-success HTTP status into ApiException before any body is parsed, so
 * callers see that exception rather than a wrapper. Paged lists take pageNum and pageSize and
 * return ListData. Query parameters travel in the URL, even for POSTs, while FormUrlEncoded
 * methods send their fields in the body.
 */
package api

import com.solsazo.tygsmusic.logic.bean.*
import com.solsazo.tygsmusic.net.NetResource
import okhttp3.MultipartBody
import retrofit2.http.*

// The backend's endpoints as the app calls them (served on this machine by stubs/backend).
interface ApiService {
    @GET("app/config") suspend fun getAppConfig(@Query("country") country: String): NetResource<AppConfigInfo>
    @GET("home/banner") suspend fun getHomeBanner(): NetResource<List<HomeDataInfo.Banner>>
    @GET("home/data") suspend fun homeData(): NetResource<List<HomeDataInfo>>
    // Both paging values are sent as given, e.g. plateId=4, pageNum=2, pageSize=20 yields
    // plate/playlist?plateId=4&pageNum=2&pageSize=20.
    @GET("plate/playlist") suspend fun platePlaylist(@Query("plateId") plateId: Int, @Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int): NetResource<ListData<PlaylistInfo>>
    @GET("playlist/detail") suspend fun playlistDetail(@Query("playlistId") playlistId: Int): NetResource<PlaylistDetailInfo>
    @GET("playlist/song") suspend fun playlistSong(@Query("playlistId") playlistId: Int, @Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int): NetResource<ListData<SongInfo>>
    // A POST with no body: playlistId is sent as a URL query parameter.
    @POST("playlist/save") suspend fun savePlaylist(@Query("playlistId") playlistId: Int): NetResource<Any>
    @POST("playlist/cancelSave") suspend fun cancelSavePlaylist(@Query("playlistId") playlistId: Int): NetResource<Any>
    // songType may be null, and Retrofit then leaves it out of the query string.
    @GET("song/detail") suspend fun getSongDetail(@Query("songId") songId: String, @Query("songType") songType: String?): NetResource<SongInfo>
    @GET("song/lyrics") suspend fun getSongLyrics(@Query("songId") songId: String?): NetResource<LyricsInfo>
    // songId is an Int here, while the detail, favorite and like endpoints take it as a String.
    @GET("song/comment") suspend fun getSongComment(@Query("songId") songId: Int, @Query("songType") songType: String?, @Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int): NetResource<ListData<SongCommentInfo>>
    // Fields are form-encoded in the body; a null songType field is left out.
    @FormUrlEncoded @POST("song/comment/add") suspend fun addSongComment(@Field("songId") songId: Int, @Field("songType") songType: String?, @Field("content") content: String): NetResource<SongCommentInfo>
    @GET("song/recommend") suspend fun getRecommendSong(): NetResource<ListData<SongInfo>>
    @POST("song/favorite") suspend fun favoriteSong(@Query("songId") songId: String, @Query("songType") songType: String?): NetResource<Any>
    @POST("song/unFavorite") suspend fun unFavoriteSong(@Query("songId") songId: String, @Query("songType") songType: String?): NetResource<Any>
    @POST("song/like") suspend fun likeSong(@Query("songId") songId: String, @Query("songType") songType: String?): NetResource<Any>
    @POST("song/disLike") suspend fun disLikeSong(@Query("songId") songId: String, @Query("songType") songType: String?): NetResource<Any>
    // Posts a video's duration, thumbnail, title, id and view count to song/ytb/favorite; null
    // scalar fields are skipped, and each playlistIds element becomes its own field, with null
    // elements skipped.
    @FormUrlEncoded @POST("song/ytb/favorite") suspend fun submitRecord(@Field("duration") duration: Int?, @Field("thumbnail") thumbnail: String?, @Field("title") title: String?, @Field("videoId") videoId: String?, @Field("viewCount") viewCount: Int?, @Field("playlistIds") playlistIds: List<Int?>): NetResource<Any?>
    @GET("user/favorite/song") suspend fun getUserFavoriteSong(@Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int): NetResource<ListData<SongInfo>>
    @GET("user/history") suspend fun getSongLog(@Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int): NetResource<ListData<SongInfo>>
    // songType is non-null here, so it is always sent.
    @POST("user/history/add") suspend fun addPlayHistory(@Query("songId") songId: Int, @Query("songType") songType: String): NetResource<Any>
    @POST("user/history/clean") suspend fun cleanRecentlyPlayLog(): NetResource<Any>
    @GET("user/playlist") suspend fun getUserPlaylist(): NetResource<UserPlaylistInfo>
    @GET("user/playlist/detail") suspend fun getUserPlaylistDetail(@Query("playlistId") playlistId: Int): NetResource<PlaylistDetailInfo>
    @GET("user/playlist/song") suspend fun getUserPlaylistSong(@Query("playlistId") playlistId: Int, @Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int): NetResource<ListData<SongInfo>>
    @FormUrlEncoded @POST("user/playlist/create") suspend fun saveUserPlaylist(@Field("title") title: String?, @Field("intro") intro: String?, @Field("thumbnail") thumbnail: String?, @Field("file") file: String?): NetResource<Any>
    @FormUrlEncoded @POST("user/playlist/edit") suspend fun editUserPlaylist(@Field("file") file: String?, @Field("intro") intro: String?, @Field("thumbnail") thumbnail: String?, @Field("title") title: String?, @Field("playlistId") playlistId: Int?): NetResource<Any>
    // playlistId is a nullable String; a null id drops the parameter from the URL.
    @POST("user/playlist/delete") suspend fun deleteUserPlaylist(@Query("playlistId") playlistId: String?): NetResource<Any>
    // Adds one song to several playlists in one request: each id is a repeated field, so [3, 7]
    // becomes playlistIds=3&playlistIds=7.
    @FormUrlEncoded @POST("user/playlist/song/add") suspend fun userPlaylistAddSong(@Field("songId") songId: String, @Field("songType") songType: String?, @Field("playlistIds") playlistIds: List<Int>): NetResource<Any>
    // Same fields and encoding as submitRecord, sent to user/playlist/song/addYtb.
    @FormUrlEncoded @POST("user/playlist/song/addYtb") suspend fun userPlaylistAddSongFromYtb(@Field("duration") duration: Int?, @Field("thumbnail") thumbnail: String?, @Field("title") title: String?, @Field("videoId") videoId: String?, @Field("viewCount") viewCount: Int?, @Field("playlistIds") playlistIds: List<Int?>): NetResource<Any>
    @POST("user/playlist/song/delete") suspend fun userPlaylistDeleteSong(@Query("id") id: String): NetResource<Any>
    // A null keyword leaves the keyword parameter out of the URL.
    @GET("singer/list") suspend fun getSingerList(@Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int, @Query("keyword") keyword: String?): NetResource<ListData<SingerInfo>>
    @GET("singer/detail") suspend fun getSingerDetail(@Query("singerId") singerId: Int): NetResource<SingerInfo>
    @GET("singer/song") suspend fun getSingerDetailSong(@Query("singerId") singerId: Int, @Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int): NetResource<ListData<SongInfo>>
    @GET("singer/subscribed") suspend fun getSingerUserSubscribeList(@Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int): NetResource<ListData<SingerInfo>>
    @POST("singer/subscribe") suspend fun subscribeSinger(@Query("singerId") singerId: Int): NetResource<Any>
    @POST("singer/unSubscribe") suspend fun unSubscribeSinger(@Query("singerId") singerId: Int): NetResource<Any>
    @GET("search/hotWords") suspend fun getYtbSearchHotWords(): NetResource<List<YtbSearchHotWordsInfo>>
    @GET("share/url") suspend fun getShareUrl(@Query("shareId") shareId: Int, @Query("shareType") shareType: String, @Query("time") time: String): NetResource<String>
    // A Part without an annotation name must be a MultipartBody.Part that carries its own form
    // name and body.
    @Multipart @POST("file/upload") suspend fun uploadFile(@Part file: MultipartBody.Part): NetResource<UploadFileInfo>
    @FormUrlEncoded @POST("feedback") suspend fun feedback(@Field("content") content: String): NetResource<Any>
    @FormUrlEncoded @POST("user/firebaseToken") suspend fun submitFirebaseToken(@Field("token") token: String): NetResource<Any>
    // A GET that returns the user: loginType and token are omitted when null, language and
    // timezone are always sent, and the payload itself may be null.
    @GET("user/login") suspend fun getUserInfo(@Query("loginType") loginType: Int?, @Query("token") token: String?, @Query("language") language: String, @Query("timezone") timezone: String): NetResource<UserInfo?>
}
