/*
 * Runs the repository's order-summary fetch as a single-result use case on the injected feature
 * subscribe and observe schedulers.
 */
package app.feature.request

import app.core.usecase.SingleResultUseCase
import app.core.usecase.UseCase
import app.order.repository.OrderRepositoryImpl
import app.order3.ExpressActivitiesRequest
import app.order3.ListMyOrder
import app.rx.scheduler.SchedulerHolder
import javax.inject.Inject
import javax.inject.Named

class RequestUseCase @Inject constructor(
    @Named("featureSubscriberOnIO") subscriberOn: SchedulerHolder,
    @Named("featureObserverOn") observerOn: SchedulerHolder,
    private val repository: OrderRepositoryImpl,
) : SingleResultUseCase<ListMyOrder, RequestUseCase.Params>(
    subscriberOn,
    observerOn,
    { params: Params -> repository.fetchOrderSummary(params.request) }
) {
    // Holds the request that the constructor lambda hands unchanged to fetchOrderSummary.
    class Params(val request: ExpressActivitiesRequest) : UseCase.Params
}
