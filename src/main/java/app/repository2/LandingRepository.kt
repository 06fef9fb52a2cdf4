/*
 * Thin pass-through over CustomerLandingApi for cache clearing, food landing sections, campaign
 * tokens, delivery points, search history, notifications and search. Each method forwards its
 * arguments unchanged and returns the service's RxJava type without mapping or caching, so service
 * errors reach the caller as is. The one exception is postSearchKey, which wraps the service's
 * Single as a Completable.
 */
package app.repository2

import app.address3.CustomerDeliveryPointEntity
import app.fenravio.CampaignTokenEntity
import app.entity3.DataHolder
import app.landing.api.CustomerLandingApi
import app.response.ApiResponse2
import app.response.DataResponse
import app.search.model.FoodLandingSectionRequest
import app.search.model.SearchHistoryRequest
import app.search.model.SearchResultRequest
import app.search.model2.FoodLandingSection
import app.search.model2.LandingSearch
import app.search.model2.MerchantLanding
import app.search.model2.SearchHistory
import io.reactivex.Completable
import io.reactivex.Single
import notification.landing.NotificationLandingEntity
import javax.inject.Inject

class LandingRepository @Inject constructor(
    private val service: CustomerLandingApi
) {

    fun clearUserCache(cacheKey: String): Single<ApiResponse2> {
        return service.clearUserCache(cacheKey)
    }

    fun postFoodlandingSection(request: FoodLandingSectionRequest): Single<DataResponse<FoodLandingSection>> {
        return service.postFoodlandingSection(request)
    }

    fun generateToken(): Single<DataHolder<CampaignTokenEntity>> {
        return service.generateToken()
    }

    fun getDeliveryPoint(
        latitude: String,
        longitude: String,
        service: String
    ): Single<DataResponse<CustomerDeliveryPointEntity>> {
        // The String parameter named service shadows the injected field, so this.service is needed
        // to reach the API; the String is passed along as the third argument.
        return this.service.getDeliveryPoint(latitude, longitude,service)
    }

    fun getSearchHistory(): Single<DataResponse<SearchHistory>> {
        return service.getSearchHistory()
    }

    fun getNotificationDisplay(): Single<DataResponse<NotificationLandingEntity>> {
        return service.getNotificationDisplay()
    }

    /**
     * Coordinates stay strings and are passed on without parsing or validation.
     */
    fun getFoodlandingByLocation(
        latitude: String,
        longitude: String
    ): Single<DataResponse<MerchantLanding>> {
        return service.getFoodlandingByLocation(latitude, longitude)
    }

    /**
     * The caller supplies the path; the request and response types match postSearchV2.
     */
    fun postWithHeader(
        path: String,
        request: SearchResultRequest
    ): Single<DataResponse<LandingSearch>> {
        return service.postWithHeader(path, request)
    }

    fun postSearchKey(request: SearchHistoryRequest): Completable {
       // fromSingle completes when the service Single succeeds and drops its value, while a
       // failure still arrives as the Completable's error.
       return Completable.fromSingle(service.postSearchKey(request))
    }

    fun postSearchV2(request: SearchResultRequest): Single<DataResponse<LandingSearch>> {
        return service.postSearchV2(request)
    }
}
