/*
 * Gives callers one injected entry point to BasketApi's order, review, payment-cancel, driver-note
 * and promotion calls. Each method maps one request type to exactly one service call. The class
 * holds no state besides the injected service, so the calls need no particular order here.
 */
package app.basket.api

import app.basket.api2.BasketApi
import app.basket.dto.BasketCheckoutRequest
import app.basket.dto.BasketConfirmRequest
import app.basket.dto.BasketOrderingModifierRequest
import app.basket.dto.BasketOrderingRequest
import app.basket.dto.BasketPromoRequest
import app.basket.dto.DriverNoteRequest
import app.basket.dto.ModifiedBasketCheckoutRequest
import app.basket.dto.OrderingPaymentCancelRequest
import app.basket.dto.PlaceOrderRequest
import app.basket3.BasketConfirmEntity
import app.basket3.BasketOrderingEntity
import app.basket3.BasketOrderingReviewEntity
import app.basket3.BasketTransactionEntity
import app.basket3.DriverNoteEntity
import app.basket3.MartOrderConfirmEntity
import app.entity3.BaseEntity
import app.entity3.DataHolder
import javax.inject.Inject
import io.reactivex.Single

/**
 * Pass-through over BasketApi. Each method forwards its request unchanged and returns the
 * service's Single as is, adding no mapping, retry or error handling here.
 */
class BasketFacade @Inject constructor(private val basketService: BasketApi) {

    /**
     * Reaches confirmOrderV4, and the DataHolder around BasketConfirmEntity comes straight from
     * that call's return type.
     */
    fun getCartItems(request: BasketConfirmRequest): Single<DataHolder<BasketConfirmEntity>> {
        return basketService.confirmOrderV4(request)
    }

    /**
     * Gives the same BasketOrderingEntity type as getCartDelivery, but from the modifier variant
     * of the ordering request through placeOrder.
     */
    fun getCartTotal(request: BasketOrderingModifierRequest): Single<DataHolder<BasketOrderingEntity>> {
        return basketService.placeOrder(request)
    }

    /**
     * Uses the plain BasketOrderingRequest and reaches createOrder rather than placeOrder.
     */
    fun getCartDelivery(request: BasketOrderingRequest): Single<DataHolder<BasketOrderingEntity>> {
        return basketService.createOrder(request)
    }

    /**
     * Shares the BasketOrderingReviewEntity result with getCartTax, but starts from a
     * ModifiedBasketCheckoutRequest and reaches reviewOrderDetails.
     */
    fun getCartVouchers(request: ModifiedBasketCheckoutRequest): Single<DataHolder<BasketOrderingReviewEntity>> {
        return basketService.reviewOrderDetails(request)
    }

    /**
     * Takes only a service string, and the result is a whole list of BasketTransactionEntity
     * inside one DataHolder.
     */
    fun getStoreCatalog(service: String): Single<DataHolder<List<BasketTransactionEntity>>> {
        return basketService.processTransaction(service)
    }

    fun getCartTax(request: BasketCheckoutRequest): Single<DataHolder<BasketOrderingReviewEntity>> {
        return basketService.reviewOrder(request)
    }

    fun getCartSummary(request: PlaceOrderRequest): Single<DataHolder<MartOrderConfirmEntity>> {
        return basketService.confirmMartOrder(request)
    }

    /**
     * applyCoupon and removeCoupon take the same OrderingPaymentCancelRequest. This one reaches
     * cancelMartOrderPayment and the other cancelOrderPayment, and both give a bare BaseEntity
     * with no DataHolder.
     */
    fun applyCoupon(request: OrderingPaymentCancelRequest): Single<BaseEntity> {
        return basketService.cancelMartOrderPayment(request)
    }

    fun removeCoupon(request: OrderingPaymentCancelRequest): Single<BaseEntity> {
        return basketService.cancelOrderPayment(request)
    }

    fun getCartPromotions(request: DriverNoteRequest): Single<DataHolder<DriverNoteEntity>> {
        return basketService.updateDriverNote(request)
    }

    /**
     * Reaches applyPromotion and, like the payment-cancel pair, returns BaseEntity rather than a
     * DataHolder.
     */
    fun checkoutCart(request: BasketPromoRequest): Single<BaseEntity> {
        return basketService.applyPromotion(request)
    }
}
