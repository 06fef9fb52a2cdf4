package app.payment6

import app.basket.request.PaymentMethodDeleteRequest
import app.basket.request.PaymentMethodEditRequest
import app.basket.response.PaymentList
import app.basket.response.PaymentMethodList
import app.order.model3.PaymentStatusAuthorize
import app.order.model3.PaymentStatusRequest
import app.order.model3.PaymentTokenRequest
import pg.p_2

/**
 * paymentType and token are nullable. The implementation forwards both to the gateway as given.
 */
interface PaymentRepository {
    fun authorizePayment(request: PaymentMethodEditRequest): p_2<PaymentList>
    fun getPaymentToken(request: PaymentTokenRequest): p_2<PaymentTokenAuthorize>
    fun getPaymentStatus(request: PaymentStatusRequest): p_2<PaymentStatusAuthorize>
    fun addPaymentMethod(request: PaymentMethodDeleteRequest): p_2<PaymentList>
    fun listPaymentMethods(serviceType: String, paymentType: String?): p_2<PaymentList>
    fun getAuthorization(token: String?): p_2<PaymentMethodList>
}
