/*
 * Sends an OrderingPaymentCancelRequest to the repository's createDriverNote through a use case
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

class ItemActionUseCase @Inject constructor(
    @Named("featureSubscriberOnIO") subscriberOn: SchedulerHolder,
    @Named("featureObserverOn") observerOn: SchedulerHolder,
    private val repository: BasketOrderingRepository
) : SingleUseCase<ItemActionUseCase.Params>(
    subscriberOn,
    observerOn,
    { repository.createDriverNote(it.request) }
) {

    // Carries the request unchanged, and the lambda reads it as it.request, so a Params must be
    // built for each run.
    class Params(val request: OrderingPaymentCancelRequest) : UseCase.Params
}
