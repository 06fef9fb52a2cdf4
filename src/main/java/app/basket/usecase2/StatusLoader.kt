/*
 * Wraps the repository's fetchMartOrderConfirm as a use case yielding MartOrderConfirm. The
 * builder unpacks a PlaceOrderRequest from Params. The named scheduler holders are passed straight
 * to SingleResultUseCase.
 */
package app.basket.usecase2

import app.basket.dto.PlaceOrderRequest
import app.basket.order.BasketOrderingRepository
import app.basket3.MartOrderConfirm
import app.core.usecase.SingleResultUseCase
import app.core.usecase.UseCase
import app.rx.scheduler.SchedulerHolder
import javax.inject.Inject
import javax.inject.Named

class StatusLoader @Inject constructor(
    @Named("featureSubscriberOnIO") subscriberOn: SchedulerHolder,
    @Named("featureObserverOn") observerOn: SchedulerHolder,
    private val repository: BasketOrderingRepository
) : SingleResultUseCase<MartOrderConfirm, StatusLoader.Params>(
    subscriberOn, observerOn, { param: Params -> repository.fetchMartOrderConfirm(param.request) }
) {
    // Params exists only to carry the place-order request.
    class Params(val request: PlaceOrderRequest) : UseCase.Params
}
