/*
 * Gives the payment-method endpoints an injectable entry point. Each method forwards its arguments
 * straight to one PaymentMethodApi call and returns that Single unchanged, with no mapping,
 * caching or error handling of its own. The PaymentMethodApi call a method makes, not the method's
 * own name, shows which request it sends.
 */
package app.basket.gateway

import app.basket.remote.PaymentMethodApi
import app.basket.request.PaymentMethodDeleteRequest
import app.basket.request.PaymentMethodEditRequest
import app.basket.response.PaymentListEntity
import app.basket.response.PaymentMethodListEntity
import app.entity3.DataHolder
import app.order.model3.PaymentStatusAuthorizeEntity
import app.order.model3.PaymentStatusRequest
import app.order.model3.PaymentTokenAuthorizeEntity
import app.order.model3.PaymentTokenRequest
import javax.inject.Inject
import io.reactivex.Single

class RemoteGateway @Inject constructor(private val service: PaymentMethodApi) {

    fun confirmOrder(request: PaymentMethodDeleteRequest): Single<DataHolder<PaymentListEntity>> = service.removePaymentMethod(request)

    fun reviewBasket(request: PaymentMethodEditRequest): Single<DataHolder<PaymentListEntity>> = service.updatePaymentMethod(request)

    /**
     * type may be null and is passed on as is to getPaymentMethod.
     */
    fun processTransaction(serviceType: String, type: String?): Single<DataHolder<PaymentListEntity>> = service.getPaymentMethod(serviceType, type)

    /**
     * The result type here is PaymentMethodListEntity, not the PaymentListEntity of the first
     * three methods.
     */
    fun cancelPayment(title: String?): Single<DataHolder<PaymentMethodListEntity>> = service.getPaymentMethodList(title)

    fun confirmOrderV4(request: PaymentStatusRequest): Single<DataHolder<PaymentStatusAuthorizeEntity>> = service.inquireCardStatus(request)

    fun cancelMartPayment(request: PaymentTokenRequest): Single<DataHolder<PaymentTokenAuthorizeEntity>> = service.createPaymentMethod(request)
}
