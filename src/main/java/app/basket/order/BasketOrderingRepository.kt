/*
 * Wraps the basket API calls used while ordering, turning each response into a model through the
 * injected mappers, or into a Completable when only success or failure matters. Several fetches
 * register error codes with ErrorCallAdapterFactory when the method is called, before the request
 * Single exists, and reset them in doFinally after the Single succeeds, fails or is disposed. The
 * codes therefore stay registered from the call until that Single ends, and doFinally never runs
 * for a Single that is never subscribed.
 */
package app.basket.order

import app.basket.api.BasketFacade
import app.basket.dto.BasketCheckoutRequest
import app.basket.dto.BasketConfirmRequest
import app.basket.dto.BasketOrderingModifierRequest
import app.basket.dto.BasketOrderingRequest
import app.basket.dto.BasketPromoRequest
import app.basket.dto.DriverNoteRequest
import app.basket.dto.ModifiedBasketCheckoutRequest
import app.basket.dto.OrderingPaymentCancelRequest
import app.basket.dto.PlaceOrderRequest
import app.basket.mapper.BasketMapper
import app.basket3.BasketConfirm
import app.basket3.BasketConfirmMapper
import app.basket3.BasketOrdering
import app.basket3.BasketOrderingReview
import app.basket3.BasketOrderingReviewMapper
import app.basket3.BasketTransaction
import app.basket3.DriverNote
import app.basket3.DriverNoteMapper
import app.basket3.MartOrderConfirm
import app.basket3.MartOrderConfirmMapper
import chat.ErrorCallAdapterFactory
import javax.inject.Inject
import io.reactivex.Single
import io.reactivex.Completable

/**
 * Each entity mapper serves only the methods that build its model, while basketMapper is shared by
 * fetchBasketDetails, fetchBasketSummary and fetchServiceBaskets.
 */
class BasketOrderingRepository @Inject constructor(
    private val api: BasketFacade,
    private val basketMapper: BasketMapper,
    private val martOrderConfirmEntityMapper: MartOrderConfirmMapper,
    private val basketOrderingReviewEntityMapper: BasketOrderingReviewMapper,
    private val driverNoteEntityMapper: DriverNoteMapper,
    private val basketConfirmEntityMapper: BasketConfirmMapper,
) {

    /**
     * Registers 3060 and 3064 with ErrorCallAdapterFactory before getCartTax is called, so they
     * are in place when this request runs; doFinally resets them.
     */
    fun fetchOrderReview(request: BasketCheckoutRequest): Single<BasketOrderingReview> {
        ErrorCallAdapterFactory.addIgnoredErrorCode("3060")
        ErrorCallAdapterFactory.addIgnoredErrorCode("3064")
        return api.getCartTax(request)
            .map { dataHolder -> basketOrderingReviewEntityMapper.toReviewModel(dataHolder.data, dataHolder.paymentRequest) }
            .doFinally { ErrorCallAdapterFactory.resetIgnoredErrorCodes() }
    }

    fun fetchMartOrderConfirm(request: PlaceOrderRequest): Single<MartOrderConfirm> {
        // Only 3035 is registered here, ahead of the getCartSummary request.
        ErrorCallAdapterFactory.addIgnoredErrorCode("3035")
        return api.getCartSummary(request)
            .map { dataHolder -> martOrderConfirmEntityMapper.toDisplay(dataHolder.data, dataHolder.paymentRequest) }
            .doFinally { ErrorCallAdapterFactory.resetIgnoredErrorCodes() }
    }

    /**
     * fromSingle drops the applyCoupon response body, completing on its success and passing its
     * error on unchanged.
     */
    fun createDriverNote(request: OrderingPaymentCancelRequest): Completable =
        Completable.fromSingle(api.applyCoupon(request))

    fun deleteDriverNote(request: OrderingPaymentCancelRequest): Completable =
        Completable.fromSingle(api.removeCoupon(request))

    /**
     * No ignored codes are set here, so any error from getCartPromotions reaches the subscriber
     * through the normal error handling.
     */
    fun fetchDriverNotes(request: DriverNoteRequest): Single<DriverNote> =
        api.getCartPromotions(request)
            .map { dataHolder -> driverNoteEntityMapper.toDisplay(dataHolder.data) }

    fun updateDriverNote(request: BasketPromoRequest): Completable =
        Completable.fromSingle(api.checkoutCart(request))

    /**
     * Follows the pattern of fetchMartOrderConfirm with 3038 added, and both codes are registered
     * before getCartItems is called.
     */
    fun fetchBasketOrderingConfirm(request: BasketConfirmRequest): Single<BasketConfirm> {
        ErrorCallAdapterFactory.addIgnoredErrorCode("3035")
        ErrorCallAdapterFactory.addIgnoredErrorCode("3038")
        return api.getCartItems(request)
            .map { dataHolder -> basketConfirmEntityMapper.map(dataHolder.data, dataHolder.paymentRequest) }
            .doFinally { ErrorCallAdapterFactory.resetIgnoredErrorCodes() }
    }

    /**
     * paymentRequest is called as a function here, and its code may be null, so toPromoInfo
     * receives that nullable code together with the response data.
     */
    fun fetchBasketDetails(request: BasketOrderingModifierRequest): Single<BasketOrdering> =
        request.let { api.getCartTotal(it) }
            .map { basketMapper.toPromoInfo(it.paymentRequest()?.code, it.data) }

    /**
     * Maps the same way as fetchBasketDetails and differs only in calling getCartDelivery.
     */
    fun fetchBasketSummary(request: BasketOrderingRequest): Single<BasketOrdering> =
        request.let { api.getCartDelivery(it) }
            .map { basketMapper.toPromoInfo(it.paymentRequest()?.code, it.data) }

    /**
     * Uses the same 3060 and 3064 codes as fetchOrderReview.
     */
    fun submitOrderReview(request: ModifiedBasketCheckoutRequest): Single<BasketOrderingReview> {
        ErrorCallAdapterFactory.addIgnoredErrorCode("3060")
        ErrorCallAdapterFactory.addIgnoredErrorCode("3064")
        // The map step matches fetchOrderReview, so both review endpoints produce the same
        // BasketOrderingReview shape.
        return api.getCartVouchers(request)
            .map { dataHolder -> basketOrderingReviewEntityMapper.toReviewModel(dataHolder.data, dataHolder.paymentRequest) }
            .doFinally { ErrorCallAdapterFactory.resetIgnoredErrorCodes() }
    }

    /**
     * The service string goes to getStoreCatalog unchecked, so an empty value is sent as it is.
     */
    fun fetchServiceBaskets(service: String): Single<List<BasketTransaction>> =
        service.let { api.getStoreCatalog(it) }
            .map { basketMapper.toBasketTransactionListDisplay(it.data) }

    companion object
}
