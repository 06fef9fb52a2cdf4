/*
 * Pass-through that returns PaymentMethodApi.getPaymentMethod's Single unchanged, forwarding
 * serviceType and the nullable second argument exactly as given.
 */
package app.service4

import app.basket.response.PaymentListEntity
import app.payment5.PaymentMethodApi
import io.reactivex.Single
import app.entity3.DataHolder
import javax.inject.Inject

class ServiceGateway @Inject constructor(
    private val service: PaymentMethodApi
) {

    fun fetchServices(serviceType: String, s: String?): Single<DataHolder<PaymentListEntity>> {
        return service.getPaymentMethod(serviceType, s)
    }
}
