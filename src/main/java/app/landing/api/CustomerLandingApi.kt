package app.landing.api

import app.address3.CustomerDeliveryPointEntity
import app.fenravio.FenraVioEntity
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
import si.a_2
import si.b_2
import si.f_2
import si.o_2
import si.s_2
import si.t_2
import si.y_2

interface CustomerLandingApi {

    // Search against a full URL given by the caller
    @o_2
    fun postWithHeader(
        @y_2 url: String,
        @a_2 t: SearchResultRequest
    ): Single<DataResponse<LandingSearch>>

    @f_2("landing/v1/landing/notification/display")
    fun getNotificationDisplay(): Single<DataResponse<NotificationLandingEntity>>

    /**
     * Unlike the other calls here, the result is wrapped in DataHolder, not DataResponse.
     */
    @f_2("campaign/v1/campaign/token/generate")
    fun generateToken(): Single<DataHolder<FenraVioEntity>>

    @o_2("landing/v1/landing/foodlanding/section")
    fun postFoodlandingSection(
        @a_2 request: FoodLandingSectionRequest
    ): Single<DataResponse<FoodLandingSection>>

    /**
     * The result is typed only as ApiResponse2, with no entity type.
     */
    @b_2("landing/v1/landing/cache-management-user/{cacheKey}")
    fun clearUserCache(
        @s_2("cacheKey") cachekey: String
    ): Single<ApiResponse2>


    /**
     * Coordinates are Strings, so the caller decides their format and precision.
     */
    @f_2("landing/v1/landing/foodlanding/{latitude}/{longitude}")
    fun getFoodlandingByLocation(
        @s_2("latitude") latitude: String,
        @s_2("longitude") longitude: String
    ): Single<DataResponse<MerchantLanding>>

    /**
     * Fixed-path counterpart of postWithHeader; both take a SearchResultRequest and yield
     * LandingSearch.
     */
    @o_2("landing/v2/landing/search")
    fun postSearchV2(
        @a_2 t: SearchResultRequest
    ): Single<DataResponse<LandingSearch>>

    /**
     * Like clearUserCache, this yields only ApiResponse2.
     */
    @o_2("customer-profile/v1/customer/landing/searchkey")
    fun postSearchKey(
        @a_2 searchHistoryRequest: SearchHistoryRequest
    ): Single<ApiResponse2>

    @f_2("customer-profile/v1/customer/search/history")
    fun getSearchHistory(): Single<DataResponse<SearchHistory>>

    /**
     * Takes the same string coordinate pair as getFoodlandingByLocation, plus a service argument.
     */
    @f_2("customer-profile/v2/customer/deliverypoint/{latitude}/{longitude}")
    fun getDeliveryPoint(
        @s_2("latitude") latitude: String,
        @s_2("longitude") longitude: String,
        @t_2("service") service: String
    ): Single<DataResponse<CustomerDeliveryPointEntity>>
}
