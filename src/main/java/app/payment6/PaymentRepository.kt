/*
 * Declares the payment operations as RxJava Singles, each emitting one mapped result or an error,
 * and PaymentRepositoryImpl backs them with a remote gateway. Only the payment type of
 * listPaymentMethods and the token of getAuthorization may be null.
 */
package app.payment6

import app.basket.request.PaymentMethodDeleteRequest
import app.basket.request.PaymentMethodEditRequest
import app.basket.response.PaymentList
import app.basket.response.PaymentMethodList
import app.order.model3.PaymentStatusAuthorize
import app.order.model3.PaymentStatusRequest
import app.order.model3.PaymentTokenRequest
import io.reactivex.Single

interface PaymentRepository {
    fun authorizePayment(request: PaymentMethodEditRequest): Single<PaymentList>
    fun getPaymentToken(request: PaymentTokenRequest): Single<PaymentTokenAuthorize>
    fun getPaymentStatus(request: PaymentStatusRequest): Single<PaymentStatusAuthorize>
    fun addPaymentMethod(request: PaymentMethodDeleteRequest): Single<PaymentList>
    fun listPaymentMethods(serviceType: String, paymentType: String?): Single<PaymentList>
    fun getAuthorization(token: String?): Single<PaymentMethodList>
}
