/*
 * Declares backend calls as Retrofit suspend functions, each returning its parsed response model.
 * Plain parameters travel as query strings or as a path segment. The POST calls take a ready-made
 * RequestBody, so the caller builds the JSON in the shape noted on each one. Every path begins
 * with a slash, which makes Retrofit resolve it against the host of the base URL and drop any path
 * that URL carries.
 */
package com.jz.main.data.api

import com.jz.main.data.model.CategoryGameListResponse
import com.jz.main.data.model.DeleteAccountResponse
import com.jz.main.data.model.GameDetailResponse
import com.jz.main.data.model.HomeMyResponse
import com.jz.main.data.model.HomePopupOperateResponse
import com.jz.main.data.model.HomePopupResponse
import com.jz.main.data.model.HomeResponse
import com.jz.main.data.model.MainJZUserTimeResponse
import com.jz.main.data.model.MemberPriceResponse
import com.jz.main.data.model.MemberSubResponse
import com.jz.main.data.model.MineHistoryResponse
import com.jz.main.data.model.RealNameResponse
import com.jz.main.data.model.RecommendGamesResponse
import com.jz.main.data.model.SearchResponse
import com.jz.main.data.model.SubscribeOperateResponse
import com.jz.main.data.model.TeenagerRemindResponse
import com.jz.main.data.model.UserInfoResponse
import com.jz.main.data.model.VersionCheckResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * 首页、发现、搜索、游戏详情、"我的"与会员页面的接口
 */
interface MainApi {

    /** 首页/发现页分区：id 1 为首页，2 为发现页 */
    @GET("/api/v1/client/home")
    suspend fun getHome(
        @Query("id") id: Int,
        @Query("page_no") pageNo: Int,
        @Query("page_size") pageSize: Int
    ): HomeResponse

    /** 某个分区（或分类标签）下的游戏，分页 */
    @GET("/api/v1/client/home/games")
    suspend fun homeGameList(
        @Query("item_id") itemId: Int,
        @Query("type") type: Int,
        @Query("page_no") pageNo: Int,
        @Query("page_size") pageSize: Int
    ): CategoryGameListResponse

    /** 预约游戏，body: {"game_id":id} */
    @POST("/api/v1/client/games/subscribe")
    suspend fun doSubscribe(@Body body: RequestBody): SubscribeOperateResponse

    /** 取消预约，body: {"game_id":id} */
    @POST("/api/v1/client/games/unsubscribe")
    suspend fun unSubscribe(@Body body: RequestBody): SubscribeOperateResponse

    @GET("/api/v1/client/home/popup")
    suspend fun getHomePopup(): HomePopupResponse

    /** 弹窗操作上报，body: {"popup_id":id,"operate":1 点击 / 2 关闭} */
    @POST("/api/v1/client/home/popup/operate")
    suspend fun operateHomePopup(@Body body: RequestBody): HomePopupOperateResponse

    @GET("/api/v1/client/version")
    suspend fun checkVersion(): VersionCheckResponse

    /**
     * The id fills the {id} segment and Retrofit encodes it, so "123" requests
     * /api/v1/client/games/123/detail.
     */
    @GET("/api/v1/client/games/{id}/detail")
    suspend fun getGameDetail(@Path("id") gameId: String): GameDetailResponse

    @GET("/api/v1/client/home/my")
    suspend fun getMyPage(): HomeMyResponse

    @GET("/api/v1/client/user/games/history")
    suspend fun getGameHistories(): MineHistoryResponse

    /**
     * No user is named in the request, so which account answers depends on the headers the HTTP
     * client adds.
     */
    @GET("/api/v1/client/user/info")
    suspend fun getUserInfoByToken(): UserInfoResponse

    /** 注销账号，body: {"code":验证码} */
    @POST("/api/v1/client/user/delete")
    suspend fun deleteAccount(@Body body: RequestBody): DeleteAccountResponse

    /**
     * Unlike getGameDetail, this call sends the game id as the game_id query parameter.
     */
    @GET("/api/v1/client/user/time")
    suspend fun userTime(@Query("game_id") gameId: String): MainJZUserTimeResponse

    @GET("/api/v1/client/user/realname")
    suspend fun getRealName(): RealNameResponse

    @GET("/api/v1/client/user/teenager/remind")
    suspend fun getTeenagerRemind(): TeenagerRemindResponse

    /**
     * An empty keyword is still sent, as keyword= with no value.
     */
    @GET("/api/v1/client/games/search")
    suspend fun searchGames(@Query("keyword") keyword: String): SearchResponse

    /** 推荐游戏分区（搜索页用 id 3） */
    @GET("/api/v1/client/home/recommend")
    suspend fun getRecommendGames(@Query("id") id: Int): RecommendGamesResponse

    @GET("/api/v1/client/vip/price")
    suspend fun getMemberPrice(): MemberPriceResponse

    /**
     * Like getMemberPrice, this call takes no parameters. Prices and the current subscription come
     * back in separate responses.
     */
    @GET("/api/v1/client/vip/subscription")
    suspend fun getSubscriptionInfo(): MemberSubResponse
}
