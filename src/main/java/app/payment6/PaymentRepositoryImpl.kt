/*
 * Implements PaymentRepository by sending each request to one RemoteGateway call and mapping the
 * response's data through an injected mapper. Four methods use paymentMethodListMapper: three
 * through toRecord and getAuthorization through toPage. Token and status responses each have their
 * own mapper. Mapping runs only after a successful response, and gateway errors or any exception a
 * mapper throws reach the subscriber as the Single's error.
 */
package app.payment6

import app.basket.gateway.RemoteGateway
import app.basket.request.PaymentMethodDeleteRequest
import app.basket.request.PaymentMethodEditRequest
import app.basket.response.PaymentList
import app.basket.response.PaymentMethodList
import app.mapper8.DomainMapper
import app.mapper8.ResultMapper
import app.mapper8.SummaryMapper
import app.order.model3.PaymentStatusAuthorize
import app.order.model3.PaymentStatusRequest
import app.order.model3.PaymentTokenRequest
import javax.inject.Inject
import io.reactivex.Single

class PaymentRepositoryImpl @Inject constructor(
    private val api: RemoteGateway,
    private val paymentMethodListMapper: DomainMapper,
    private val paymentTokenMapper: SummaryMapper,
    private val paymentStatusMapper: ResultMapper
) : PaymentRepository {

    override fun authorizePayment(request: PaymentMethodEditRequest): Single<PaymentList> {
        // Only the response's data field is passed to the mapper.
        return api.reviewBasket(request).map {
            paymentMethodListMapper.toRecord(it.data)
        }
    }

    override fun getPaymentToken(request: PaymentTokenRequest): Single<PaymentTokenAuthorize> {
        return api.cancelMartPayment(request).map {
            paymentTokenMapper.mapSummary(it.data)
        }
    }

    override fun getPaymentStatus(request: PaymentStatusRequest): Single<PaymentStatusAuthorize> {
        return api.confirmOrderV4(request).map {
            paymentStatusMapper.mapResult(it.data)
        }
    }

    override fun addPaymentMethod(request: PaymentMethodDeleteRequest): Single<PaymentList> {
        return api.confirmOrder(request).map {
            paymentMethodListMapper.toRecord(it.data)
        }
    }

    override fun listPaymentMethods(
        serviceType: String,
        paymentType: String?
    ): Single<PaymentList> {
        // paymentType goes to the gateway as given, including null.
        return api.processTransaction(serviceType, paymentType).map {
            paymentMethodListMapper.toRecord(it.data)
        }
    }

    override fun getAuthorization(token: String?): Single<PaymentMethodList> {
        // A null token is passed to the gateway unchanged.
        return api.cancelPayment(token).map {
            paymentMethodListMapper.toPage(it.data)
        }
    }
}
