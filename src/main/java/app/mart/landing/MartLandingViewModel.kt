/*
 * Forwards requests for mart data through injected use cases, pairing each public method with one
 * use case and, for all but one, a mapper that turns the use case's result into a display model. A
 * call builds the use case's params object from its arguments, passes the caller's callbacks
 * through unchanged and hands over the disposables container inherited from DisposableHolder. That
 * container is the only state the methods share. No method depends on another having run first,
 * and several mappers serve more than one method.
 */
package app.mart.landing

import app.core.usecase.UseCase
import app.feature.FetchByRequestUseCase
import app.feature.FetchDetailsUseCase
import app.feature.FetchForecastUseCase
import app.feature.FetchHistoryUseCase
import app.feature.FetchItemUseCase
import app.feature.FetchPathUseCase
import app.feature.FetchRequestDetailsUseCase
import app.feature.FetchRequestStatusUseCase
import app.feature.FetchServiceStatusUseCase
import app.feature.FetchSummaryUseCase
import app.feature.PagedListUseCase
import app.feature.ProductDetailUseCase
import app.feature.ProductSummaryUseCase
import app.mart.LandingMapper
import app.mart.MartDisplayMapper
import app.mart.MartLandingDisplay
import app.mart.MartLandingMapper
import app.mart.MartLandingSectionDisplay
import app.mart.MartProductTypeAndCategoryDisplay
import app.mart.PlayListSeeAllDisplay
import app.mart.ProductPageMapper
import app.merchant.model.MartMerchantLandingDisplay
import app.merchant.model.ProductDisplay
import app.merchant.model.ProductListDisplay
import app.merchant.model.ShopMapper
import app.order9.MartOrderProcess
import app.request.GuestSectionRequest
import app.request.ItemPageRequest
import app.request.MerchantListRequest
import app.request.ProductListRequest
import app.request.SearchRequest
import app.request.SectionPageRequest
import app.request.ShopLocationRequest
import app.request.ShopSearchRequest
import disposables.DisposableHolder
import kotlinx.coroutines.CoroutineScope
import mart.search2.MartSearchDisplayMapper
import mart.search2.MartSearchItemDisplay
import mart.search2.MartSearchKeyDisplay
import mart.search2.SearchHistoryDisplay
import mart.search2.SearchHistoryDisplayMapper
import merchant.list.MerchantListDetailDisplay
import merchant.list.MerchantListDetailDisplayMapper
import notification.landing.NotificationLandingDisplay
import notification.landing.NotificationLandingDisplayMapper2
import androidx.paging.PagingData as PagedData
import javax.inject.Inject

/**
 * Each method sends one request through its use case and returns what the use case returns.
 * Results reach the caller only through the onSuccess and onError callbacks. Every call adds its
 * request to the holder's container, which disposeAll clears, so a cleared screen gets no late
 * callback.
 */
class MartLandingViewModel @Inject constructor(
    private val martMerchantLandingUseCase: FetchByRequestUseCase,
    private val getMartLandingUseCase: FetchForecastUseCase,
    private val postMartLandingUseCase: FetchRequestDetailsUseCase,
    private val postMartPlaylistSeeAllUseCase: FetchRequestStatusUseCase,
    private val getMartOrderTransactionProcessUseCase: FetchHistoryUseCase,
    private val postMartProductTypeAndCategoryUseCase: FetchPathUseCase,
    private val getMartLandingNotificationUseCase: FetchSummaryUseCase,
    private val martMerchantLandingDisplayMapper: ShopMapper,
    private val martLandingDisplayMapper: LandingMapper,
    private val martLandingSectionDisplayMapper: MartLandingMapper,
    private val playListSeeAllDisplayMapper: MartDisplayMapper,
    private val martProductTypeAndCategoryDisplayMapper: ProductPageMapper,
    private val notificationLandingDisplayMapper: NotificationLandingDisplayMapper2,
    private val getSearchHistoryUseCase: FetchServiceStatusUseCase,
    private val searchHistoryDisplayMapper: SearchHistoryDisplayMapper,
    private val postMartSearchKeyUseCase: ProductDetailUseCase,
    private val martSearchKeyDisplayMapper: MartSearchDisplayMapper,
    private val postMartSearchItemUseCase: FetchItemUseCase,
    private val postMartProductInquiryPagingUseCase: PagedListUseCase,
    private val postMartProductInquiryUseCase: FetchDetailsUseCase,
    private val postMerchantListDetailUseCase: ProductSummaryUseCase,
    private val merchantListDetailDisplayMapper: MerchantListDetailDisplayMapper
): DisposableHolder() {

    // The coordinates stay strings and go into ForecastParams unchanged. The output of
    // toLandingPage is the MartLandingDisplay that onSuccess takes.
    fun loadMartLanding(latitude: String, longitude: String, onSuccess: (MartLandingDisplay) -> Unit, onError: (Throwable) -> Unit) = getMartLandingUseCase.executeWithTransform(
        onSuccess,
        onError,
        FetchForecastUseCase.ForecastParams(
            latitude,
            longitude
        ),
        transform = { martLandingDisplayMapper.toLandingPage(it) },
        compositeDisposable = disposables
    )

    // This call takes no input, so each call builds a fresh UseCase.NoParams. The notification
    // mapper's transform yields the NotificationLandingDisplay handed to onSuccess.
    fun loadNotificationLanding(onSuccess: (NotificationLandingDisplay) -> Unit, onError: (Throwable) -> Unit) = getMartLandingNotificationUseCase.executeWithTransform(
        onSuccess,
        onError,
        UseCase.NoParams(),
        transform = {notificationLandingDisplayMapper.transform(it)},
        compositeDisposable = disposables
    )

    // This is the only call without a transform. The MartOrderProcess from the use case goes to
    // onSuccess unmapped.
    fun loadOrderingTransaction(onSuccess: (MartOrderProcess) -> Unit, onError: (Throwable) -> Unit) = getMartOrderTransactionProcessUseCase.execute(
        onSuccess,
        onError,
        UseCase.NoParams(),
        disposables
    )

    // The service string is the only request input and is wrapped in ServiceStatusParams. The
    // result of searchHistoryDisplayMapper.toDisplay is the type onSuccess accepts.
    fun loadSearchHistory(service: String, onSuccess: (SearchHistoryDisplay) -> Unit, onError: (Throwable) -> Unit) = getSearchHistoryUseCase.executeWithTransform(
        onSuccess,
        onError,
        FetchServiceStatusUseCase.ServiceStatusParams(service),
        transform = {searchHistoryDisplayMapper.toDisplay(it)},
        compositeDisposable = disposables
    )

    // The GuestSectionRequest goes into RequestDetailsParams as is, and mapSection yields the
    // MartLandingSectionDisplay.
    fun postMartLanding(request: GuestSectionRequest, onSuccess: (MartLandingSectionDisplay) -> Unit, onError: (Throwable) -> Unit) = postMartLandingUseCase.executeWithTransform(
        onSuccess,
        onError,
        FetchRequestDetailsUseCase.RequestDetailsParams(request),
        transform = {martLandingSectionDisplayMapper.mapSection(it)},
        compositeDisposable = disposables
    )

    // This is one of three methods that share martMerchantLandingDisplayMapper. This one maps
    // through mapDetail into a MartMerchantLandingDisplay.
    fun postMerchantLanding(request: ShopLocationRequest, onSuccess: (MartMerchantLandingDisplay) -> Unit, onError: (Throwable) -> Unit) = martMerchantLandingUseCase.executeWithTransform(
        onSuccess,
        onError,
        FetchByRequestUseCase.ByRequestParams(request),
        transform = {martMerchantLandingDisplayMapper.mapDetail(it)},
        compositeDisposable = disposables
    )

    // A SectionPageRequest goes through RequestStatusParams, and the result becomes a
    // PlayListSeeAllDisplay.
    fun postPlaylistSeeAll(request: SectionPageRequest, onSuccess: (PlayListSeeAllDisplay) -> Unit, onError: (Throwable) -> Unit) = postMartPlaylistSeeAllUseCase.executeWithTransform(
        onSuccess,
        onError,
        FetchRequestStatusUseCase.RequestStatusParams(request),
        transform = {playListSeeAllDisplayMapper.toPlayListSeeAllDisplay(it)},
        compositeDisposable = disposables
    )

    // This method takes the same ProductListRequest type as postProductInquiryPaging but uses a
    // different use case. It maps a single result with mapShopPage rather than mapShopPaging.
    fun postProductInquiry(request: ProductListRequest, onSuccess: (ProductListDisplay) -> Unit, onError: (Throwable) -> Unit) = postMartProductInquiryUseCase.executeWithTransform(
        onSuccess,
        onError,
        FetchDetailsUseCase.DetailsParams(request),
        transform = {martMerchantLandingDisplayMapper.mapShopPage(it)},
        compositeDisposable = disposables
    )

    // The path string and the request travel together in PathParams. Neither is checked here
    // before it reaches the use case.
    fun postProductTypeAndCategory(path: String, request: ItemPageRequest, onSuccess: (MartProductTypeAndCategoryDisplay) -> Unit, onError: (Throwable) -> Unit) = postMartProductTypeAndCategoryUseCase.executeWithTransform(
        onSuccess,
        onError,
        FetchPathUseCase.PathParams(path, request),
        transform = {martProductTypeAndCategoryDisplayMapper.toPage(it)},
        compositeDisposable = disposables
    )

    // This method shares martSearchKeyDisplayMapper with postSearchKey and maps through its
    // toMartSearchItemDisplay function.
    fun postSearchItem(request: ShopSearchRequest, onSuccess: (MartSearchItemDisplay) -> Unit, onError: (Throwable) -> Unit) = postMartSearchItemUseCase.executeWithTransform(
        onSuccess,
        onError,
        FetchItemUseCase.ItemParams(request),
        transform = {martSearchKeyDisplayMapper.toMartSearchItemDisplay(it)},
        compositeDisposable = disposables
    )

    // The SearchRequest goes into ProductDetailUseCase.RequestParams, and toMartSearchKeyDisplay
    // builds the MartSearchKeyDisplay.
    fun postSearchKey(request: SearchRequest, onSuccess: (MartSearchKeyDisplay) -> Unit, onError: (Throwable) -> Unit) = postMartSearchKeyUseCase.executeWithTransform(
        onSuccess,
        onError,
        ProductDetailUseCase.RequestParams(request),
        transform = {martSearchKeyDisplayMapper.toMartSearchKeyDisplay(it)},
        compositeDisposable = disposables
    )

    // The MerchantListRequest is wrapped in SummaryRequestParams and mapped with
    // merchantListDetailDisplayMapper.toDisplay.
    fun postMerchantListDetail(request: MerchantListRequest, onSuccess: (MerchantListDetailDisplay) -> Unit, onError: (Throwable) -> Unit) = postMerchantListDetailUseCase.executeWithTransform(
        onSuccess,
        onError,
        ProductSummaryUseCase.SummaryRequestParams(request),
        transform = {merchantListDetailDisplayMapper.toDisplay(it)},
        compositeDisposable = disposables
    )

    // Only this method takes a CoroutineScope from the caller. The scope goes into PagedParams
    // with the request and is not kept by this class. onSuccess receives PagingData of
    // ProductDisplay built by mapShopPaging. This call goes through execute with a named
    // transform, while the other mapping calls use executeWithTransform.
    fun postProductInquiryPaging(request: ProductListRequest, viewModelScope: CoroutineScope, onSuccess: (PagedData<ProductDisplay>) -> Unit, onError: (Throwable) -> Unit) = postMartProductInquiryPagingUseCase.execute(
        onSuccess,
        onError,
        PagedListUseCase.PagedParams(request, viewModelScope),
        transform = {martMerchantLandingDisplayMapper.mapShopPaging(it)},
        compositeDisposable = disposables
    )
}
