/*
 * Implements CallApi by forwarding each method's arguments to one ApiClient2 call and reshaping
 * the Single that comes back. Each response arrives as a DataHolder, and its data is taken out and
 * passed to one of the injected mappers, so the caller receives a domain model. The first seven
 * methods unwrap through private singleton function objects, while the last four read it.data
 * inside a lambda with the same effect. No mutable state is held, so the calls are independent and
 * may run in any order. An error from the api call skips both map steps, and an exception thrown
 * by a mapper ends the Single with that error.
 */
package api

import app.entity3.DataHolder
import app.merchant.model.MartMerchantLanding
import app.merchant.model.MartMerchantLandingEntity
import app.merchant.model.ProductList
import app.merchant.model.ShopDataMapper
import app.mart.LandingEntityMapper
import app.mart.MartLanding
import app.mart.MartLandingEntity
import app.mart.MartLandingSection
import app.mart.MartLandingSectionEntity
import app.mart.MartLandingSectionEntityMapper
import app.mart.MartLandingSectionMapper
import app.mart.MartProductTypeAndCategory
import app.mart.MartProductTypeAndCategoryEntity
import app.mart.PlayListSeeAll
import app.mart.PlayListSeeAllEntity
import app.mart.PlayListSeeAllMapper
import app.mart.ProductPageEntityMapper
import app.order9.MartOrderProcess
import app.order9.MartOrderProcessEntity
import app.request.GuestSectionRequest
import app.request.ItemPageRequest
import app.request.MerchantListRequest
import app.request.ProductListRequest
import app.request.SearchRequest
import app.request.SectionPageRequest
import app.request.ShopLocationRequest
import app.request.ShopSearchRequest
import data.remote.ApiClient2
import javax.inject.Inject
import merchant.list.MerchantListDetail
import merchant.list.MerchantListDetailEntityMapper
import mart.search2.MartSearchEntityMapper
import mart.search2.MartSearchItem
import mart.search2.MartSearchKey
import mart.search2.SearchHistory
import mart.search2.SearchHistoryEntity
import mart.search2.SearchHistoryEntityMapper
import notification.landing.NotificationLanding
import notification.landing.NotificationLandingEntity
import notification.landing.NotificationLandingEntityMapper
import io.reactivex.Single

// Each call unwraps the response holder and maps the entity to its domain model.
class MartRepositoryImpl @Inject constructor(
    private val api: ApiClient2,
    private val martMerchantLandingEntityMapper: ShopDataMapper,
    private val martLandingEntityMapper: LandingEntityMapper,
    private val martLandingSectionEntityMapper: MartLandingSectionEntityMapper,
    private val martOrderProcessEntityMapper: MartLandingSectionMapper,
    private val playListSeeAllEntityMapper: PlayListSeeAllMapper,
    private val martProductTypeAndCategoryEntityMapper: ProductPageEntityMapper,
    private val notificationLandingEntityMapper: NotificationLandingEntityMapper,
    private val searchHistoryEntityMapper: SearchHistoryEntityMapper,
    private val martSearchKeyEntityMapper: MartSearchEntityMapper,
    private val merchantListDetailEntityMapper: MerchantListDetailEntityMapper
): CallApi {
    /**
     * The request goes to submitRequest unchanged; the same ShopDataMapper field is used here
     * through mapShopDetail and again in fetchCallInfo through mapProducts.
     */
    override fun fetchCallStatus(request: ShopLocationRequest): Single<MartMerchantLanding> {
        return api.submitRequest(request).map(SectionBodyExtractor).map(martMerchantLandingEntityMapper::mapShopDetail)
    }

    /**
     * As a stateless object of the function type, it can be handed straight to map and is the
     * single instance reused on every call; each extractor below has this shape for its own entity
     * type.
     */
    private object SectionBodyExtractor: (DataHolder<MartMerchantLandingEntity>) -> MartMerchantLandingEntity {
        override fun invoke(it: DataHolder<MartMerchantLandingEntity>): MartMerchantLandingEntity {
            // Returns the holder's data and drops the rest of the holder, so nothing else in the
            // response reaches the mapper.
            return it.data
        }
    }

    /**
     * Both coordinates stay Strings and are passed to fetchRoute without parsing or range checks,
     * so malformed values are left for the server to reject.
     */
    override fun fetchCallSummary(
        latitude: String,
        longitude: String
    ): Single<MartLanding> {
        return api.fetchRoute(latitude, longitude).map(AddressBodyExtractor).map(martLandingEntityMapper::toLandingPage)
    }

    private object AddressBodyExtractor: (DataHolder<MartLandingEntity>) -> MartLandingEntity {
        override fun invoke(it: DataHolder<MartLandingEntity>): MartLandingEntity {
            return it.data
        }
    }

    /**
     * The SectionPageRequest is passed to fetchPayment as given, and the result is built by
     * mapPlayListSeeAll.
     */
    override fun fetchCallList(request: SectionPageRequest): Single<PlayListSeeAll> {
        return api.fetchPayment(request).map(SearchKeyBodyExtractor).map(playListSeeAllEntityMapper::mapPlayListSeeAll)
    }

    private object SearchKeyBodyExtractor: (DataHolder<PlayListSeeAllEntity>) -> PlayListSeeAllEntity {
        override fun invoke(it: DataHolder<PlayListSeeAllEntity>): PlayListSeeAllEntity {
            return it.data
        }
    }

    /**
     * The path argument is forwarded together with the request to fetchPath, so the endpoint
     * segment is chosen by the caller.
     */
    override fun createCall(
        path: String,
        request: ItemPageRequest
    ): Single<MartProductTypeAndCategory> {
        return api.fetchPath(path, request).map(SearchHistoryBodyExtractor).map(martProductTypeAndCategoryEntityMapper::toPageModel)
    }

    private object SearchHistoryBodyExtractor: (DataHolder<MartProductTypeAndCategoryEntity>) -> MartProductTypeAndCategoryEntity {
        override fun invoke(it: DataHolder<MartProductTypeAndCategoryEntity>): MartProductTypeAndCategoryEntity {
            return it.data
        }
    }

    /**
     * The service string is forwarded unchanged to fetchService, and toSearchHistory builds the
     * result.
     */
    override fun fetchCallDetails(service: String): Single<SearchHistory> {
        return api.fetchService(service).map(MerchantBodyExtractor).map(searchHistoryEntityMapper::toSearchHistory)
    }

    private object MerchantBodyExtractor: (DataHolder<SearchHistoryEntity>) -> SearchHistoryEntity {
        override fun invoke(p1: DataHolder<SearchHistoryEntity>): SearchHistoryEntity {
            return p1.data
        }
    }

    /**
     * Takes no input; the emitted NotificationLanding is whatever transform builds from the
     * fetchZones response.
     */
    override fun fetchCallConfig(): Single<NotificationLanding> {
        return api.fetchZones().map(LandingBodyExtractor).map(notificationLandingEntityMapper::transform)
    }

    private object LandingBodyExtractor: (DataHolder<NotificationLandingEntity>) -> NotificationLandingEntity {
        override fun invoke(p1: DataHolder<NotificationLandingEntity>): NotificationLandingEntity {
            return p1.data
        }
    }

    /**
     * The GuestSectionRequest goes to fetchAccount, and mapSectionEntity is the only use of
     * martLandingSectionEntityMapper.
     */
    override fun fetchCallResult(request: GuestSectionRequest): Single<MartLandingSection> {
        return api.fetchAccount(request).map(OrderingBodyExtractor).map(martLandingSectionEntityMapper::mapSectionEntity)
    }

    private object OrderingBodyExtractor: (DataHolder<MartLandingSectionEntity>) -> MartLandingSectionEntity {
        override fun invoke(p1: DataHolder<MartLandingSectionEntity>): MartLandingSectionEntity {
            return p1.data
        }
    }

    /**
     * The field named martOrderProcessEntityMapper is a MartLandingSectionMapper;
     * mapOrderingProcess is called on that type.
     */
    override fun fetchCallHistory(): Single<MartOrderProcess> {
        // The step applied is toLandingSection, and its return value is the MartOrderProcess that
        // the Single emits.
        return api.fetchSettings().map(ProductTypeBodyExtractor).map(martOrderProcessEntityMapper::toLandingSection)
    }

    private object ProductTypeBodyExtractor: (DataHolder<MartOrderProcessEntity>) -> MartOrderProcessEntity {
        override fun invoke(p1: DataHolder<MartOrderProcessEntity>): MartOrderProcessEntity {
            return p1.data
        }
    }

    /**
     * Both search methods share martSearchKeyEntityMapper: toMartSearchKey here and
     * toMartSearchItem in fetchCallDetailsByOrder.
     */
    override fun fetchCallToken(request: SearchRequest): Single<MartSearchKey> {
        return api.fetchHistory(request).map { martSearchKeyEntityMapper.toMartSearchKey(it.data) }
    }

    /**
     * The ShopSearchRequest is sent through fetchBooking, and the unwrapped data becomes a
     * MartSearchItem.
     */
    override fun fetchCallDetailsByOrder(request: ShopSearchRequest): Single<MartSearchItem> {
        return api.fetchBooking(request).map { martSearchKeyEntityMapper.toMartSearchItem(it.data) }
    }

    /**
     * The ProductListRequest goes to fetchDetails, and the same ShopDataMapper turns the unwrapped
     * data into a ProductList.
     */
    override fun fetchCallInfo(request: ProductListRequest): Single<ProductList> {
        return api.fetchDetails(request).map { martMerchantLandingEntityMapper.mapProducts(it.data) }
    }

    /**
     * The MerchantListRequest goes to fetchReceipt, and merchantListDetailEntityMapper is used
     * only here.
     */
    override fun fetchCallRecord(request: MerchantListRequest): Single<MerchantListDetail> {
        return api.fetchReceipt(request).map { merchantListDetailEntityMapper.toMerchantListDetail(it.data) }
    }
}
