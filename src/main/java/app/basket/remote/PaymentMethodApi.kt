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
import si.a_2
import si.f_2
import si.o_2
import si.t_2

/**
 * Paths under customer-profile mix v1 and v2. Each call is bound to the version shown, so a shared
 * path does not mean a shared request or response type.
 */
interface PaymentMethodApi {
    /**
     * This uses the same path as getPaymentMethodList, but under v2 and with a service value as
     * well. paymentMethod may be null.
     */
    @f_2("customer-profile/v2/customer/paymentmethod")
    fun getPaymentMethod(
            @t_2("service") service: String,
            @t_2("paymentmethod") paymentMethod: String?
    ): Single<DataHolder<PaymentListEntity>>

    @f_2("customer-profile/v1/customer/paymentmethod")
    fun getPaymentMethodList(
            @t_2("paymentmethod") paymentMethod: String?
    ): Single<DataHolder<PaymentMethodListEntity>>

    @o_2("customer-profile/v1/customer/paymentmethod")
    fun createPaymentMethod(
            @a_2 paymentMethodRequest: PaymentTokenRequest
    ): Single<DataHolder<PaymentTokenAuthorizeEntity>>

    /**
     * Update is on v2 while create is on v1, and the two return different entity types.
     */
    @si.p_2("customer-profile/v2/customer/paymentmethod")
    fun updatePaymentMethod(
            @a_2 paymentMethodRequest: PaymentMethodEditRequest
    ): Single<DataHolder<PaymentListEntity>>

    /**
     * Removal has its own /remove path and takes the whole PaymentMethodDeleteRequest, not an id
     * in the path.
     */
    @o_2("customer-profile/v2/customer/paymentmethod/remove")
    fun removePaymentMethod(
            @a_2 paymentMethodRequest: PaymentMethodDeleteRequest
    ): Single<DataHolder<PaymentListEntity>>

    @o_2("customer-profile/v1/customer/card/status/inquiry")
    fun inquireCardStatus(
            @a_2 paymentCardStatusRequest: PaymentStatusRequest
    ): Single<DataHolder<PaymentStatusAuthorizeEntity>>

}
