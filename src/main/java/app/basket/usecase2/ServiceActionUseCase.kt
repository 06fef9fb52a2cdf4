/*
 * Sends an OrderingPaymentCancelRequest to the repository's deleteDriverNote through a use case
 * base that declares no result type.
 */
package app.basket.usecase2

import app.basket.dto.OrderingPaymentCancelRequest
import app.basket.order.BasketOrderingRepository
import app.core.usecase.SingleUseCase
import app.core.usecase.UseCase
import app.rx.scheduler.SchedulerHolder
import javax.inject.Inject
import javax.inject.Named

class ServiceActionUseCase @Inject constructor(
    @Named("featureSubscriberOnIO") subscriberOn: SchedulerHolder,
    @Named("featureObserverOn") observerOn: SchedulerHolder,
    private val repository: BasketOrderingRepository
) : SingleUseCase<ServiceActionUseCase.Params>(
    subscriberOn,
    observerOn,
    { repository.deleteDriverNote(it.request) }
) {

    // Takes the same request type as the Params of ItemActionUseCase, but the two lambdas call
    // different repository methods, so the use case a caller picks decides the operation.
    class Params(val request: OrderingPaymentCancelRequest) : UseCase.Params
}
