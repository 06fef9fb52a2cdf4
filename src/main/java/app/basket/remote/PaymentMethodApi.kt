/*
 * Declares the Retrofit endpoints that read, add, edit and remove a customer's payment methods and
 * ask for a card's status, each returning a Single of a DataHolder. The reads and edits mix v1 and
 * v2 paths, and the v2 read, update and remove calls all answer with PaymentListEntity.
 */
package app.basket.remote

import app.basket.request.PaymentMethodDeleteRequest
import app.basket.request.PaymentMethodEditRequest
import app.basket.response.PaymentListEntity
import app.basket.response.PaymentMethodListEntity
import app.entity3.DataHolder
import app.order.model3.PaymentStatusAuthorizeEntity
import app.order.model3.PaymentStatusRequest
import app.order.model3.PaymentTokenAuthorizeEntity
import app.order.model3.PaymentTokenRequest
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.PUT

interface PaymentMethodApi {
    /**
     * Retrofit leaves out a query parameter whose value is null, so a null paymentMethod sends
     * only service.
     */
    @GET("customer-profile/v2/customer/paymentmethod")
    fun getPaymentMethod(
            @Query("service") service: String,
            @Query("paymentmethod") paymentMethod: String?
    ): Single<DataHolder<PaymentListEntity>>

    @GET("customer-profile/v1/customer/paymentmethod")
    fun getPaymentMethodList(
            @Query("paymentmethod") paymentMethod: String?
    ): Single<DataHolder<PaymentMethodListEntity>>

    @POST("customer-profile/v1/customer/paymentmethod")
    fun createPaymentMethod(
            @Body paymentMethodRequest: PaymentTokenRequest
    ): Single<DataHolder<PaymentTokenAuthorizeEntity>>

    @PUT("customer-profile/v2/customer/paymentmethod")
    fun updatePaymentMethod(
            @Body paymentMethodRequest: PaymentMethodEditRequest
    ): Single<DataHolder<PaymentListEntity>>

    /**
     * Removal is a POST to a /remove path that carries a body, not an HTTP DELETE.
     */
    @POST("customer-profile/v2/customer/paymentmethod/remove")
    fun removePaymentMethod(
            @Body paymentMethodRequest: PaymentMethodDeleteRequest
    ): Single<DataHolder<PaymentListEntity>>

    /**
     * This is a POST because the status query travels in a PaymentStatusRequest body.
     */
    @POST("customer-profile/v1/customer/card/status/inquiry")
    fun inquireCardStatus(
            @Body paymentCardStatusRequest: PaymentStatusRequest
    ): Single<DataHolder<PaymentStatusAuthorizeEntity>>

}
