/*
 * Wraps the repository's fetchBasketDetails as a use case yielding BasketOrdering. The builder
 * unpacks a BasketOrderingModifierRequest from Params. The named scheduler holders go unchanged to
 * SingleResultUseCase.
 */
package app.basket.usecase2

import app.basket.dto.BasketOrderingModifierRequest
import app.basket.order.BasketOrderingRepository
import app.basket3.BasketOrdering
import app.core.usecase.SingleResultUseCase
import app.core.usecase.UseCase
import app.rx.scheduler.SchedulerHolder
import javax.inject.Inject
import javax.inject.Named

class SummaryLoader @Inject constructor(
    @Named("featureSubscriberOnIO") subscriberOn: SchedulerHolder,
    @Named("featureObserverOn") observerOn: SchedulerHolder,
    private val repository: BasketOrderingRepository
) : SingleResultUseCase<BasketOrdering, SummaryLoader.Params>(
    subscriberOn, observerOn, { param: Params ->
        repository.fetchBasketDetails(param.request)
    }
) {
    // Params exists only to carry the modifier request while satisfying UseCase.Params.
    class Params(val request: BasketOrderingModifierRequest) : UseCase.Params
}
