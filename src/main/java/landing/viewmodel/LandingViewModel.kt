/*
 * Gives the landing screen callback-style access to its data. Each method wraps its arguments in
 * the params type of one injected use case, then calls execute with the caller's success and error
 * callbacks. Results reach the caller only through those callbacks, and nothing is returned or
 * stored here. Every call creates its own CompositeDisposable instead of sharing one, and the
 * methods need no particular call order. Only fetchOrderProcess adds a step: it passes the use
 * case result through an injected mapper before the success callback runs.
 */
package landing.viewmodel

import app.fenravio.CampaignTokenAdvertise
import app.core.usecase.UseCase as BaseUseCase
import app.usecase3.UseCase
import app.mvp.DisposableHolder
import app.merchant.usecase.CacheKeyUseCase
import app.merchant.usecase.CachedDataUseCase
import app.merchant.usecase.FetchDataUseCase
import app.merchant.usecase.FetchWithLocationUseCase
import app.merchant.usecase.LandingMerchantUseCase
import app.merchant.usecase.ListUseCase
import app.merchant.usecase.LocationUseCase
import app.merchant.usecase.PathRequestUseCase
import app.merchant.usecase.RequestOnlyUseCase
import app.merchant.usecase.RequestUseCase
import app.merchant.usecase.StatusUseCase
import app.ordering.OrderingProcessDisplay
import app.ordering.OrderingProcessDisplayMapper as RatingConfigMapper
import app.search.model.FoodLandingSectionRequest
import app.search.model.SearchHistoryRequest
import app.search.model.SearchResultRequest
import deliverypoint.DeliveryPointRequest
import javax.inject.Inject
import landing2.LandingList
import landing2.LandingSearch
import landing2.MerchantLanding
import landing2.SearchHistory
import notification.landing.NotificationLanding
import io.reactivex.disposables.CompositeDisposable
import usecase2.FetchOrderUseCase

/**
 * Apart from the mapper, which only fetchOrderProcess uses, each use case called below serves a
 * single method.
 */
class LandingViewModel @Inject constructor(
    private val customerDeliveryPointUseCase: FetchWithLocationUseCase,
    private val merchantLandingUseCase: LocationUseCase,
    private val foodLandingSectionUseCase: RequestUseCase,
    private val landingSearchUseCase: RequestOnlyUseCase,
    private val landingCategoryUseCase: PathRequestUseCase,
    private val getSearchHistoryUseCase: StatusUseCase,
    private val postSearchHistoryUseCase: LandingMerchantUseCase,
    private val notificationDisplayUseCase: ListUseCase,
    private val orderProcessUseCase:FetchOrderUseCase,
    private val deleteCacheSeeAllUseCase: CacheKeyUseCase,
    private val orderingProcessDisplayMapper: RatingConfigMapper,
    private val fireImpressionUseCase: CachedDataUseCase,
    private val campaignTokenUseCase: FetchDataUseCase
) : DisposableHolder() {

    /**
     * Passes the key through CacheKeyParams, and onSuccess takes no argument, so success signals
     * only completion.
     */
    fun deleteCacheSeeAll(
        cacheKey: String,
        onSuccess: () -> Unit,
        onError: (Throwable) -> Unit,
    ) {
        deleteCacheSeeAllUseCase.execute(onSuccess, onError, CacheKeyUseCase.CacheKeyParams(cacheKey), CompositeDisposable())
    }

    /**
     * Uses NoParams from the app.core.usecase UseCase type, while the notification, order-process
     * and search-history calls take NoParams from the app.usecase3 one.
     */
    fun fetchCampaignToken(
        onSuccess: (CampaignTokenAdvertise) -> Unit,
        onError: (Throwable) -> Unit,
    ) {
        campaignTokenUseCase.execute(onSuccess, onError, BaseUseCase.NoParams(), CompositeDisposable())
    }



    /**
     * Sends the path and the search request together in PathRequestParams, in that order, and
     * yields the same LandingSearch type as searchLanding.
     */
    fun fetchLandingCategory(
        path: String,
        request: SearchResultRequest,
        onSuccess: (LandingSearch) -> Unit,
        onError: (Throwable) -> Unit,
    ) {
        landingCategoryUseCase.execute(onSuccess, onError, PathRequestUseCase.PathRequestParams(path,request), CompositeDisposable())
    }


    /**
     * Coordinates arrive as strings and go unparsed into LocationParams in the order isSoftUpdate,
     * latitude, longitude, service. onSuccess accepts a nullable DeliveryPointRequest, so callers
     * must handle a null result.
     */
    fun fetchCustomerDeliveryPoint(
        isSoftUpdate: Boolean,
        latitude: String,
        longitude: String,
        service:String,
        onSuccess: (DeliveryPointRequest?) -> Unit,
        onError: (Throwable) -> Unit,
    ) {
        customerDeliveryPointUseCase.execute(onSuccess,onError,FetchWithLocationUseCase.LocationParams(isSoftUpdate,latitude,longitude,service), CompositeDisposable())
    }

    fun fetchFoodLandingSection(
        request: FoodLandingSectionRequest,
        onSuccess: (LandingList) -> Unit,
        onError: (Throwable) -> Unit,
    ) {
        foodLandingSectionUseCase.execute(onSuccess,onError,
            RequestUseCase.RequestParams(request), CompositeDisposable())
    }

    /**
     * Unlike fetchCustomerDeliveryPoint, sends only the latitude and longitude strings, with no
     * soft-update flag or service.
     */
    fun fetchMerchantLanding(latitude: String,longitude:String,onSuccess: (MerchantLanding) -> Unit, onError: (Throwable) -> Unit,) {
        merchantLandingUseCase.execute(onSuccess,onError,
            LocationUseCase.LocationOnlyParams(latitude, longitude),CompositeDisposable())
    }

    fun fetchNotificationDisplay(onSuccess: (NotificationLanding) -> Unit, onError: (Throwable) -> Unit,) {
        notificationDisplayUseCase.execute(onSuccess,onError, UseCase.NoParams(),CompositeDisposable())
    }

    fun fetchOrderProcess(
        onSuccess: (OrderingProcessDisplay) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // executeWithTransform has the use case run the mapper lambda on its result, so onSuccess
        // receives the mapped OrderingProcessDisplay.
        orderProcessUseCase.executeWithTransform(
            onSuccess,
            onError,
            UseCase.NoParams(),
            { orderingProcessDisplayMapper.map(it)
                              },
            compositeDisposable = CompositeDisposable()
        )
    }

    fun fetchSearchHistory(onSuccess: (SearchHistory) -> Unit, onError: (Throwable) -> Unit,) {
        getSearchHistoryUseCase.execute(onSuccess, onError, UseCase.NoParams(), CompositeDisposable())
    }



    fun searchLanding(request: SearchResultRequest, onSuccess: (LandingSearch) -> Unit, onError: (Throwable) -> Unit,) {
        landingSearchUseCase.execute(onSuccess, onError, RequestOnlyUseCase.RequestOnlyParams(request), CompositeDisposable())
    }

    /**
     * Wraps the request in Request2, and as with deleteCacheSeeAll, onSuccess takes no value and
     * only signals completion.
     */
    fun postSearchHistory(request: SearchHistoryRequest, onSuccess: () -> Unit, onError: (Throwable) -> Unit,) {
        postSearchHistoryUseCase.execute(onSuccess, onError, LandingMerchantUseCase.Request2(request), CompositeDisposable())
    }



}
