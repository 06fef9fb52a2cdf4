package app.basket.api2

import app.basket.dto.BasketConfirmRequest
import app.basket.dto.BasketCheckoutRequest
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
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.PUT

/**
 * Endpoint paths are relative. Two pairs share a path and differ only in body type. reviewOrder
 * and reviewOrderDetails both post to the ordering review path, and placeOrder and createOrder
 * both post to basket ordering. Changing one path of a pair without the other splits the two
 * request shapes across endpoints. The promotion and driver-note calls use PUT rather than GET
 * or POST.
 */
interface BasketApi {

    /**
     * BASKET TRANSACTION PROCESS
     */
    @GET("basket/v1/basket/transaction/process")
    fun processTransaction(@Query("service") service: String): Single<DataHolder<List<BasketTransactionEntity>>>

    /**
     * BASKET CHECKOUT
     * @see BasketOrderingReviewEntity
     */
    @POST("basket/v1/basket/ordering/review")
    fun reviewOrder(@Body request: BasketCheckoutRequest): Single<DataHolder<BasketOrderingReviewEntity>>

    /**
     * SAVE BASKET ORDER
     * @see BasketOrderingEntity
     */
    @POST("basket/v1/basket/ordering")
    fun placeOrder(@Body request: BasketOrderingModifierRequest): Single<DataHolder<BasketOrderingEntity>>

    /**
     * PLACE AN ORDER (ORDERING CONFIRM)
     * @see MartOrderConfirmEntity
     */
    @POST("mart-ordering/v1/mart-ordering/confirm")
    fun confirmMartOrder(@Body request: PlaceOrderRequest): Single<DataHolder<MartOrderConfirmEntity>>

    /**
     * APPLY PROMOTION
     * @see BaseEntity
     */
    @PUT("basket/v1/basket/promotion")
    fun applyPromotion(@Body request: BasketPromoRequest): Single<BaseEntity>


    /**
     * DRIVER NOTE
     * @see DriverNoteEntity
     */
    @PUT("basket/v1/basket/driver-note")
    fun updateDriverNote(@Body request: DriverNoteRequest): Single<DataHolder<DriverNoteEntity>>


    /**
     * PAYMENT CANCEL
     * @param request OrderingPaymentCancelRequest
     */
    @POST("ordering/v1/ordering/payment/cancel")
    fun cancelOrderPayment(@Body request: OrderingPaymentCancelRequest): Single<BaseEntity>

    /**
     * Mart counterpart of cancelOrderPayment. It takes the same OrderingPaymentCancelRequest body
     * and returns the same BaseEntity result, so one request type serves both services and only
     * the path differs.
     */
    @POST("mart-ordering/v1/mart-ordering/payment/cancel")
    fun cancelMartOrderPayment(@Body request: OrderingPaymentCancelRequest): Single<BaseEntity>


    /**
     * BASKET CHECKOUT
     * @see BasketOrderingReviewEntity
     */
    @POST("basket/v1/basket/ordering/review")
    fun reviewOrderDetails(@Body request: ModifiedBasketCheckoutRequest): Single<DataHolder<BasketOrderingReviewEntity>>

    /**
     * CONFIRM ORDER
     * @see BasketConfirmEntity
     */
    @POST("ordering/v4/ordering/confirm")
    fun confirmOrderV4(@Body request: BasketConfirmRequest): Single<DataHolder<BasketConfirmEntity>>


    /**
     * PLACE ORDER
     * @see BasketOrderingEntity
     */
    @POST("basket/v1/basket/ordering")
    fun createOrder(@Body request: BasketOrderingRequest): Single<DataHolder<BasketOrderingEntity>>


}
