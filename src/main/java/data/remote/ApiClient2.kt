/*
 * Passes MartLandingApi endpoints to the data layer as RxJava Singles of DataHolder results. Each
 * method forwards its arguments unchanged to exactly one service call and returns that Single. No
 * state is kept between calls, so they may be made in any order. The method names here do not
 * match the service methods they call, so read each body to see which endpoint it reaches.
 */
package data.remote

import app.entity3.DataHolder
import app.mart.MartLandingEntity
import app.mart.MartProductTypeAndCategoryEntity
import app.mart.MartLandingSectionEntity
import app.mart.PlayListSeeAllEntity
import app.order9.MartOrderProcessEntity
import app.merchant.model.MartMerchantLandingEntity
import app.merchant.model.ProductListEntity
import app.request.GuestSectionRequest
import app.request.ItemPageRequest
import app.request.ProductListRequest
import app.request.SearchRequest
import app.request.SectionPageRequest
import app.request.ShopLocationRequest
import app.request.ShopSearchRequest
import app.request.MerchantListRequest
import landing3.MartLandingApi
import javax.inject.Inject
import merchant.list.MerchantListDetailEntity
import mart.search2.MartSearchItemEntity
import mart.search2.MartSearchKeyEntity
import mart.search2.SearchHistoryEntity
import notification.landing.NotificationLandingEntity
import io.reactivex.Single
import retrofit2.http.Body

class ApiClient2 @Inject constructor(private val service: MartLandingApi) {


    /**
     * Both coordinates stay strings and go unchanged to fetchLandingByLocation.
     */
    fun fetchRoute(latitude: String, longitude: String): Single<DataHolder<MartLandingEntity>> {
        return service.fetchLandingByLocation(latitude, longitude)
    }

    /**
     * Takes no arguments and returns fetchNotificationDisplay's result as is.
     */
    fun fetchZones(): Single<DataHolder<NotificationLandingEntity>> {
        return service.fetchNotificationDisplay()
    }

    fun fetchSettings(): Single<DataHolder<MartOrderProcessEntity>> {
        return service.fetchTransactionProcess()
    }

    fun submitRequest(request: ShopLocationRequest): Single<DataHolder<MartMerchantLandingEntity>> {
        return service.postShopInquiry(request)
    }

    /**
     * The parameter shadows the injected service field, so this.service is required to reach the
     * API; without it the call would resolve against the String.
     */
    fun fetchService(service: String): Single<DataHolder<SearchHistoryEntity>> {
        return this.service.fetchSearchHistory(service)
    }

    fun fetchAccount(request: GuestSectionRequest): Single<DataHolder<MartLandingSectionEntity>> {
        return service.fetchLandingSection(request)
    }

    fun fetchPayment(request: SectionPageRequest): Single<DataHolder<PlayListSeeAllEntity>> {
        return service.fetchSectionList(request)
    }

    fun fetchDetails(@Body request: ProductListRequest): Single<DataHolder<ProductListEntity>> {
        return service.inquireProducts(request)
    }

    /**
     * Forwards both the path string and the item page request to fetchProductList.
     */
    fun fetchPath(path: String, request: ItemPageRequest): Single<DataHolder<MartProductTypeAndCategoryEntity>> {
        return service.fetchProductList(path, request)
    }

    /**
     * Goes to searchItems, while fetchHistory below goes to searchMartItems; the two are easy to
     * mix up.
     */
    fun fetchBooking(request: ShopSearchRequest): Single<DataHolder<MartSearchItemEntity>> {
        return service.searchItems(request)
    }

    fun fetchHistory(request: SearchRequest): Single<DataHolder<MartSearchKeyEntity>> {
        return service.searchMartItems(request)
    }

    /**
     * Forwards the merchant list request unchanged to fetchMerchantShopList.
     */
    fun fetchReceipt(@Body request: MerchantListRequest): Single<DataHolder<MerchantListDetailEntity>> {
        return service.fetchMerchantShopList(request)
    }


}
