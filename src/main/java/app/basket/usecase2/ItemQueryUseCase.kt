/*
 * Fetches a BasketOrdering summary by handing a BasketOrderingRequest to the repository's
 * fetchBasketSummary inside a use case typed by its result.
 */
package app.basket.usecase2

import app.basket.dto.BasketOrderingRequest
import app.basket.order.BasketOrderingRepository
import app.basket3.BasketOrdering
import app.core.usecase.SingleResultUseCase
import app.core.usecase.UseCase
import app.rx.scheduler.SchedulerHolder
import javax.inject.Inject
import javax.inject.Named

class ItemQueryUseCase @Inject constructor(
    @Named("featureSubscriberOnIO") subscriberOn: SchedulerHolder,
    @Named("featureObserverOn") observerOn: SchedulerHolder,
    private val repository: BasketOrderingRepository
) : SingleResultUseCase<BasketOrdering, ItemQueryUseCase.Params>(
    subscriberOn,
    observerOn,
    { repository.fetchBasketSummary(it.request) }
) {

    // Holds the request immutably, and the lambda passes it to the repository without checking or
    // changing it.
    class Params(val request: BasketOrderingRequest) : UseCase.Params
}
