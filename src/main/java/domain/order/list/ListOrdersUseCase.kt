/*
 * Use case returning a PaymentList from QuoteSource, built on SingleUseCase with two named
 * scheduler holders. Its handler lambda reads serviceType and codec from OrderListParams and hands
 * them to repository.fetch unchanged.
 */
package domain.order.list

import app.basket.response.PaymentList
import app.scheduler.SchedulerHolder
import app.usecase3.SingleUseCase
import app.usecase3.UseCase
import javax.inject.Inject
import javax.inject.Named
import quote.QuoteSource

/**
 * Use case that loads data from [QuoteSource] for the given service type.
 */
class ListOrdersUseCase @Inject constructor(
    @Named("subscriberOnIO") subscriberOn: SchedulerHolder,
    @Named("observerOn") observerOn: SchedulerHolder,
    private val repository: QuoteSource,
) : SingleUseCase<PaymentList, ListOrdersUseCase.OrderListParams>(
    subscriberOn,
    observerOn,
    snapshotHandler = { params -> repository.fetch(params.serviceType, params.codec) }
) {
    // codec may be null and is forwarded as is.
    class OrderListParams(
        val serviceType: String,
        val codec: String?
    ) : UseCase.Params
}
