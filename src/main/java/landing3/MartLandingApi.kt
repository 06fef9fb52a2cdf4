/*
 * Defines the Retrofit calls for mart landing, search, shop and product data. Each call returns a
 * Single that emits one DataHolder-wrapped entity or fails. Paths resolve against the Retrofit
 * base URL, except in fetchProductList, where the caller passes the full address each time.
 */
package landing3

import app.entity3.DataHolder
import app.mart.MartLandingEntity
import app.mart.MartLandingSectionEntity
import app.mart.MartProductTypeAndCategoryEntity
import app.mart.PlayListSeeAllEntity
import app.merchant.model.MartMerchantLandingEntity
import app.merchant.model.ProductListEntity
import app.order9.MartOrderProcessEntity
import app.request.GuestSectionRequest
import app.request.ItemPageRequest
import app.request.MerchantListRequest
import app.request.ProductListRequest
import app.request.SearchRequest
import app.request.SectionPageRequest
import app.request.ShopLocationRequest
import app.request.ShopSearchRequest
import merchant.list.MerchantListDetailEntity
import mart.search2.MartSearchItemEntity
import mart.search2.MartSearchKeyEntity
import mart.search2.SearchHistoryEntity
import notification.landing.NotificationLandingEntity
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface MartLandingApi {
    /**
     * The deviceType argument is sent as the query parameter named service.
     */
    @GET("customer-profile/v1/customer/search/history")
    fun fetchSearchHistory(@Query("service") deviceType: String): Single<DataHolder<SearchHistoryEntity>>

    @POST
    fun fetchProductList(@Url url: String, @Body productRequest: ItemPageRequest): Single<DataHolder<MartProductTypeAndCategoryEntity>>

    @POST("mart-landing/v1/mart-landing/shop/inquiry")
    fun postShopInquiry(@Body request: ShopLocationRequest): Single<DataHolder<MartMerchantLandingEntity>>

    /**
     * Latitude and longitude are strings placed into the path segments, so their formatting is up
     * to the caller.
     */
    @GET("mart-landing/v1/mart-landing/landing/{latitude}/{longitude}")
    fun fetchLandingByLocation(@Path("latitude") latitude: String, @Path("longitude") longitude: String): Single<DataHolder<MartLandingEntity>>

    @GET("mart-landing/v1/mart-landing/notification/display")
    fun fetchNotificationDisplay(): Single<DataHolder<NotificationLandingEntity>>

    /**
     * This path is under landing rather than mart-landing, unlike the other POST calls here.
     */
    @POST("landing/v1/landing/merchant/shop-list")
    fun fetchMerchantShopList(@Body merchantList: MerchantListRequest): Single<DataHolder<MerchantListDetailEntity>>

    @GET("mart-ordering/v1/mart-ordering/transaction/process")
    fun fetchTransactionProcess(): Single<DataHolder<MartOrderProcessEntity>>

    /**
     * MartLandingViewModel2.searchProducts builds this request with a fixed page size of 20.
     */
    @POST("mart-landing/v1/mart-landing/search")
    fun searchMartItems(@Body request: SearchRequest): Single<DataHolder<MartSearchKeyEntity>>

    /**
     * MartLandingViewModel2.refreshProductPrices builds this request from the shop id, the basket
     * lines' menu ids, null and the line count.
     */
    @POST("mart-landing/v1/mart-landing/products/inquiry")
    fun inquireProducts(@Body productListRequest: ProductListRequest) : Single<DataHolder<ProductListEntity>>

    @POST("mart-landing/v1/mart-landing/landing/section")
    fun fetchLandingSection(@Body sectionRequest: GuestSectionRequest) : Single<DataHolder<MartLandingSectionEntity>>

    @POST("mart-landing/v1/mart-landing/search-items")
    fun searchItems(@Body searchRequest: ShopSearchRequest) : Single<DataHolder<MartSearchItemEntity>>

    /**
     * This call takes a SectionPageRequest and returns a PlayListSeeAllEntity.
     */
    @POST("mart-landing/v1/mart-landing/section/list")
    fun fetchSectionList(@Body sectionPageRequest: SectionPageRequest): Single<DataHolder<PlayListSeeAllEntity>>
}
