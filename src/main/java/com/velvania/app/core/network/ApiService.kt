/*
 * Declares the Retrofit endpoints the app calls, each a suspend function that returns a decoded
 * response body. Most calls return a BaseResponse envelope. The recommend, pool and video feed
 * calls return RecommendResponse instead, and lyrics return an unwrapped LyricsResponse. The
 * interaction calls pass the Authorization header: the like and comment calls require it, and
 * reading posts may omit it.
 */
package com.velvania.app.core.network

import com.velvania.app.core.data.Track
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.POST
import retrofit2.http.Query

/** 模因 API 接口。 */
interface ApiService {
    @GET("api/app/version")
    suspend fun appVersion(): BaseResponse<AppVersionData>

    @GET("api/health")
    suspend fun health(): BaseResponse<HealthData>

    @GET("api/splash")
    suspend fun splash(): BaseResponse<SplashConfig>

    /**
     * Nullable query parameters that default to null are left out of the URL by Retrofit, so a
     * bare call sends only count=10&refresh=1. excludeIds travels as one string, not a repeated
     * parameter.
     */
    @GET("api/recommend")
    suspend fun recommend(
        @Query("count") count: Int = 10,
        @Query("refresh") refresh: Int = 1,
        @Query("exclude_ids") excludeIds: String? = null,
        @Query("quality_mode") qualityMode: Int? = null,
        @Query("preference_mode") preferenceMode: String? = null,
        @Query("scene_mode_id") sceneModeId: Long? = null,
    ): RecommendResponse

    /**
     * platform defaults to "android" and is sent unless the caller passes null explicitly.
     * clientId is the only required parameter.
     */
    @GET("api/recommend/pool")
    suspend fun recommendPool(
        @Query("client_id") clientId: String,
        @Query("count") count: Int = 10,
        @Query("account_email") accountEmail: String? = null,
        @Query("platform") platform: String? = "android",
        @Query("app_version") appVersion: String? = null,
        @Query("os_version") osVersion: String? = null,
    ): RecommendResponse

    /** 听歌记录上报。 */
    @POST("api/recommend/played")
    suspend fun reportPlayed(@Body req: PlayedReq): BaseResponse<PlayedAck>

    @POST("api/recommend/location")
    suspend fun reportLocation(@Body req: LocationReq): BaseResponse<LocationAck>

    @GET("api/video_feed")
    suspend fun videoFeed(@Query("count") count: Int = 10): RecommendResponse

    /**
     * The default count is 8 here, while videoFeed defaults to 10.
     */
    @GET("api/video_feed/pool")
    suspend fun videoFeedPool(
        @Query("client_id") clientId: String,
        @Query("count") count: Int = 8,
        @Query("account_email") accountEmail: String? = null,
    ): RecommendResponse

    /** MV 列表。 */
    @GET("api/mv/list")
    suspend fun mvList(): BaseResponse<List<Track>>

    /**
     * The cursor is a String and is omitted when null, which fits a first page. A later page
     * passes the value the previous response gave.
     */
    @GET("api/search")
    suspend fun search(
        @Query("q") q: String,
        @Query("search_type") searchType: String = "track",
        @Query("count") count: Int = 60,
        @Query("cursor") cursor: String? = null,
    ): BaseResponse<SearchData>

    @GET("api/extract_share")
    suspend fun extractShare(@Query("url") url: String): BaseResponse<ExtractShareData>

    /**
     * trackId is substituted into the path. qualityMode and bypassCache are integer flags that are
     * sent only when non-null.
     */
    @GET("api/song/{trackId}")
    suspend fun songDetail(
        @Path("trackId") trackId: String,
        @Query("quality_mode") qualityMode: Int? = null,
        @Query("bypass_cache") bypassCache: Int? = null,
    ): BaseResponse<Track>

    /** 直接返回歌词对象，不带 BaseResponse 包装。 */
    @GET("api/song/{trackId}/lyrics")
    suspend fun songLyrics(@Path("trackId") trackId: String): LyricsResponse

    @GET("api/video/{videoId}")
    suspend fun videoDetail(@Path("videoId") videoId: String): BaseResponse<Track>

    @GET("api/discover/playlists")
    suspend fun discoverPlaylists(): BaseResponse<List<UserPlaylist>>

    /**
     * Unlike search, the cursor here is an Int that is always sent and starts at 0, with 30 items
     * per page by default.
     */
    @GET("api/playlist/{id}")
    suspend fun getPlaylistDetail(
        @Path("id") id: String,
        @Query("cursor") cursor: Int = 0,
        @Query("count") count: Int = 30,
    ): BaseResponse<PlaylistDetailData>

    @GET("api/user/{id}")
    suspend fun getUserInfo(@Path("id") id: String): BaseResponse<UserInfoData>

    /**
     * A null auth drops the Authorization header, so the posts request goes out without
     * credentials.
     */
    @GET("api/interaction/posts")
    suspend fun interactionPosts(
        @Header("Authorization") auth: String? = null,
    ): BaseResponse<List<InteractionPost>>

    /**
     * auth is non-null here, so a like cannot be sent without the header.
     */
    @POST("api/interaction/like")
    suspend fun interactionLike(
        @Header("Authorization") auth: String,
        @Body req: PostIdReq,
    ): BaseResponse<LikeResult>

    @GET("api/interaction/post/{id}/comments")
    suspend fun interactionComments(
        @Path("id") id: String,
    ): BaseResponse<List<InteractionComment>>

    @POST("api/interaction/comment")
    suspend fun interactionComment(
        @Header("Authorization") auth: String,
        @Body req: CommentReq,
    ): BaseResponse<CommentAck>

    @GET("api/listen_mode/modes")
    suspend fun listenModes(): BaseResponse<ListenModesData>
}
