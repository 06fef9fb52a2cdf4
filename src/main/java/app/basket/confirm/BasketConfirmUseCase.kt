/*
 * Wires a single-result use case whose only work is one call: updateOrder on the injected
 * ApiGateway, which yields a ListMyOrder.
 */
package app.basket.confirm

import app.core.usecase.SingleResultUseCase
import app.core.usecase.UseCase
import app.order.repository.ApiGateway
import app.order3.ListMyOrder
import app.order3.OtaActivitiesRequest
import app.rx.scheduler.SchedulerHolder
import javax.inject.Inject
import javax.inject.Named

/**
 * Both scheduler holders are handed unchanged to the base class. The lambda is the only logic
 * here, and it forwards params.request as it is.
 */
class BasketConfirmUseCase @Inject constructor(
    @Named("featureSubscriberOnIO") subscriberOn: SchedulerHolder,
    @Named("featureObserverOn") observerOn: SchedulerHolder,
    private val repository: ApiGateway
) : SingleResultUseCase<ListMyOrder, BasketConfirmUseCase.BasketConfirmParams>(subscriberOn, observerOn, { params -> repository.updateOrder(params.request) }) {

    class BasketConfirmParams(val request: OtaActivitiesRequest) : UseCase.Params
}
