/*
 * Implements SearchApi by forwarding each call to LandingRepository, or to PopupLinkFetcher for
 * deleteHistory. Most reads take the response's data field and convert it with one of the injected
 * mappers. The Completable methods discard any response value. getAddress also edits a list of
 * allowed codes held on ErrorHandlingCallAdapterFactory, which is reached through the type name
 * rather than an instance, and resets that list when its Single finishes.
 */
package app.delivery2

import app.fenravio.CampaignTokenMapper
import app.mapping2.ModelMapper
import app.mapping2.ReportMapper
import app.mapping2.SummaryMapper
import app.order.mapper.ResponseMapper
import app.rating5.RatingFacade
import app.repository2.LandingRepository
import app.rxerrors.ErrorHandlingCallAdapterFactory
import app.search.model.FoodLandingSectionRequest
import app.search.model.SearchHistoryRequest
import app.search.model.SearchResultRequest
import app.util2.invokeIf
import delivery.DeliveryPointRequest
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import popup.link.PopupLinkFetcher
import search.api.SearchApi

class DeliveryRepository @Inject constructor(
    private val api: LandingRepository,
    private val orderProcessApi: RatingFacade,
    private val customerDeliveryPointMapper: SummaryMapper,
    private val merchantLandingMapper: ModelMapper,
    private val foodLandingSectionMapper: ReportMapper,
    private val orderProcessEntityMapper: ResponseMapper,
    private val fireImpressionApi: PopupLinkFetcher,
    private val campaignTokenEntityMapper: CampaignTokenMapper
) : SearchApi {

    companion object {

        /**
         * Added to the allowed codes for a getAddress call only when handleNetworkLoader is true.
         */
        private const val NETWORK_LOGOUT_GUARD = "3016"
    }

    override fun getAddress(
        handleNetworkLoader: Boolean,
        latitude: String,
        longitude: String,
        service: String
    ): Single<DeliveryPointRequest> {
        // Runs once when the call is made, before the request is built
        invokeIf(handleNetworkLoader) { ErrorHandlingCallAdapterFactory.addAllowedCode(NETWORK_LOGOUT_GUARD) }
        // doFinally runs after success, error or disposal, so the reset follows every subscribed
        // request. The mapper receives the status code with the data, so it can react to that code
        // and not only to the payload.
        return api.getDeliveryPoint(
            latitude = latitude,
            longitude = longitude,
            service = service
        )
            .map { customerDeliveryPointMapper.mapDetailsWithId(it.status?.code, it.data) }
            .doFinally { ErrorHandlingCallAdapterFactory.resetAllowedCodes() }
    }

    /**
     * Unwraps data first so each mapper sees only the payload and never the response envelope.
     */
    override fun searchSuggestions(
        latitude: String,
        longitude: String
    ) = api.getFoodlandingByLocation(latitude, longitude)
        .map { it.data }
        .map { merchantLandingMapper.mapAccountResponse(it) }

    override fun getSeeAll() = api.getSearchHistory()
        .map { it.data }
        .map { merchantLandingMapper.mapBatch(it) }

    override fun getMerchants(request: FoodLandingSectionRequest) =
        api.postFoodlandingSection(request)
            .map { it.data }
            .map { foodLandingSectionMapper.mapReport(it) }

    override fun getBanners() = api.getNotificationDisplay()
        .map { it.data }
        .map { merchantLandingMapper.mapSettings(it) }

    override fun getCoupons() = api.generateToken()
        .map { it.data }
        .map { campaignTokenEntityMapper.toAdvertise(it) }

    override fun deleteHistory(url: String): Completable {
        // fromSingle ignores the emitted value: it completes on success and passes errors through.
        return Completable.fromSingle(fireImpressionApi.fetchLink(url))
    }

    override fun addHistory(cacheKey: String): Completable {
        // Same as deleteHistory: only the success or failure of the call reaches the caller.
        return Completable.fromSingle(api.clearUserCache(cacheKey))
    }

    /**
     * Uses the same mapCustomer conversion as searchShops and differs only in the endpoint and the
     * extra path.
     */
    override fun search(
        path: String,
        request: SearchResultRequest
    ) = api.postWithHeader(path, request)
        .map { it.data }
        .map { merchantLandingMapper.mapCustomer(it) }

    override fun updateShop(request: SearchHistoryRequest): Completable {
        return api.postSearchKey(request)
    }

    override fun searchShops(
        request: SearchResultRequest
    ) = api.postSearchV2(request)
        .map { it.data }
        .map { merchantLandingMapper.mapCustomer(it) }
}
