/*
 * Declares RxJava Single-returning operations that take ids, keys or request objects and yield
 * mart landing, merchant, search, order-process, notification and playlist models. Callers
 * subscribe to a Single to get one result or one error. No method here carries an HTTP verb or
 * path annotation, and only two parameters are marked as request bodies.
 */
package api

import app.mart.MartLanding
import app.mart.MartLandingSection
import app.mart.MartProductTypeAndCategory
import app.mart.PlayListSeeAll
import app.merchant.model.MartMerchantLanding
import app.merchant.model.ProductList
import app.order9.MartOrderProcess
import app.request.GuestSectionRequest
import app.request.ItemPageRequest
import app.request.MerchantListRequest
import app.request.ProductListRequest
import app.request.SearchRequest
import app.request.SectionPageRequest
import app.request.ShopLocationRequest
import app.request.ShopSearchRequest
import io.reactivex.Single
import merchant.list.MerchantListDetail
import mart.search2.MartSearchItem
import mart.search2.MartSearchKey
import mart.search2.SearchHistory
import notification.landing.NotificationLanding
import retrofit2.http.Body

interface CallApi {
    fun fetchCallDetails(
        id: String
    ): Single<SearchHistory>

    fun createCall(
        id: String,
        request: ItemPageRequest
    ): Single<MartProductTypeAndCategory>

    fun fetchCallStatus(
        request: ShopLocationRequest
    ): Single<MartMerchantLanding>

    fun fetchCallSummary(
        id: String,
        key: String
    ): Single<MartLanding>

    fun fetchCallHistory(): Single<MartOrderProcess>

    fun fetchCallRecord(
        @Body request: MerchantListRequest
    ): Single<MerchantListDetail>

    fun fetchCallConfig(): Single<NotificationLanding>

    fun fetchCallToken(
        request: SearchRequest
    ): Single<MartSearchKey>

    fun fetchCallInfo(
        @Body request: ProductListRequest
    ): Single<ProductList>

    fun fetchCallResult(
        request: GuestSectionRequest
    ): Single<MartLandingSection>

    fun fetchCallDetailsByOrder(
        request: ShopSearchRequest
    ): Single<MartSearchItem>

    fun fetchCallList(
        request: SectionPageRequest
    ): Single<PlayListSeeAll>
}
