/*
 * Wraps the repository's fetchBasketOrderingConfirm as a use case yielding BasketConfirm. The
 * builder unpacks the request from Params. The injected scheduler holders go unchanged to
 * SingleResultUseCase.
 */
package app.basket.usecase2

import app.basket.dto.BasketConfirmRequest
import app.basket.order.BasketOrderingRepository
import app.basket3.BasketConfirm
import app.core.usecase.SingleResultUseCase
import app.core.usecase.UseCase
import app.rx.scheduler.SchedulerHolder
import javax.inject.Inject
import javax.inject.Named

class DetailLoader @Inject constructor(
    @Named("featureSubscriberOnIO") subscriberOn: SchedulerHolder,
    @Named("featureObserverOn") observerOn: SchedulerHolder,
    private val repository: BasketOrderingRepository
) : SingleResultUseCase<BasketConfirm, DetailLoader.Params>(
    subscriberOn, observerOn, { param: Params ->
        repository.fetchBasketOrderingConfirm(param.request)
    }
) {
    // Params exists only to carry the request while satisfying UseCase.Params.
    class Params(val request: BasketConfirmRequest) : UseCase.Params
}
