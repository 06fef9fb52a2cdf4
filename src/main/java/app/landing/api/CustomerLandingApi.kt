/*
 * Declares Retrofit HTTP endpoints for landing search, search history, notifications, campaign
 * tokens, cache clearing and delivery points, each returning an RxJava Single. Paths are relative
 * to the base URL of the Retrofit instance that builds this interface, except in postWithHeader,
 * where the @Url argument replaces that base URL. Curly-brace path segments are filled from the
 * matching @Path arguments, and bodies are serialized by that instance's converter.
 */
package app.landing.api

import app.address3.CustomerDeliveryPointEntity
import app.fenravio.CampaignTokenEntity
import app.entity3.DataHolder
import app.response.ApiResponse2
import app.response.DataResponse
import app.search.model.FoodLandingSectionRequest
import app.search.model.SearchHistoryRequest
import app.search.model.SearchResultRequest
import app.search.model2.FoodLandingSection
import app.search.model2.LandingSearch
import app.search.model2.MerchantLanding
import app.search.model2.SearchHistory
import notification.landing.NotificationLandingEntity
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface CustomerLandingApi {

    // Search against a full URL given by the caller
    @POST
    fun postWithHeader(
        @Url url: String,
        @Body t: SearchResultRequest
    ): Single<DataResponse<LandingSearch>>

    @GET("landing/v1/landing/notification/display")
    fun getNotificationDisplay(): Single<DataResponse<NotificationLandingEntity>>

    /**
     * Unlike its neighbours, this wraps its result in DataHolder rather than DataResponse.
     */
    @GET("campaign/v1/campaign/token/generate")
    fun generateToken(): Single<DataHolder<CampaignTokenEntity>>

    @POST("landing/v1/landing/foodlanding/section")
    fun postFoodlandingSection(
        @Body request: FoodLandingSectionRequest
    ): Single<DataResponse<FoodLandingSection>>

    /**
     * Retrofit URL-encodes cachekey into the path segment. The reply is a plain ApiResponse2 with
     * no payload type.
     */
    @DELETE("landing/v1/landing/cache-management-user/{cacheKey}")
    fun clearUserCache(
        @Path("cacheKey") cachekey: String
    ): Single<ApiResponse2>


    /**
     * Coordinates are passed as strings, so the caller's formatting, such as 13.75 versus
     * 13.750000, goes into the path unchanged apart from encoding.
     */
    @GET("landing/v1/landing/foodlanding/{latitude}/{longitude}")
    fun getFoodlandingByLocation(
        @Path("latitude") latitude: String,
        @Path("longitude") longitude: String
    ): Single<DataResponse<MerchantLanding>>

    /**
     * Takes the same request body and response type as postWithHeader but always goes to this
     * fixed v2 path.
     */
    @POST("landing/v2/landing/search")
    fun postSearchV2(
        @Body t: SearchResultRequest
    ): Single<DataResponse<LandingSearch>>

    /**
     * The reply is a plain ApiResponse2, so no typed data comes back.
     */
    @POST("customer-profile/v1/customer/landing/searchkey")
    fun postSearchKey(
        @Body searchHistoryRequest: SearchHistoryRequest
    ): Single<ApiResponse2>

    @GET("customer-profile/v1/customer/search/history")
    fun getSearchHistory(): Single<DataResponse<SearchHistory>>

    /**
     * Besides the two path coordinates, service is appended as a query parameter, so passing x
     * produces ...?service=x.
     */
    @GET("customer-profile/v2/customer/deliverypoint/{latitude}/{longitude}")
    fun getDeliveryPoint(
        @Path("latitude") latitude: String,
        @Path("longitude") longitude: String,
        @Query("service") service: String
    ): Single<DataResponse<CustomerDeliveryPointEntity>>
}
