/*
 * Wraps the repository's fetchOrderReview as a use case yielding BasketOrderingReview. The builder
 * unpacks a BasketCheckoutRequest from Params. TotalsLoader yields the same type through
 * submitOrderReview instead.
 */
package app.basket.usecase2

import app.basket.dto.BasketCheckoutRequest
import app.basket.order.BasketOrderingRepository
import app.basket3.BasketOrderingReview
import app.core.usecase.SingleResultUseCase
import app.core.usecase.UseCase
import app.rx.scheduler.SchedulerHolder
import javax.inject.Inject
import javax.inject.Named

class HistoryLoader @Inject constructor(
    @Named("featureSubscriberOnIO") subscriberOn: SchedulerHolder,
    @Named("featureObserverOn") observerOn: SchedulerHolder,
    private val repository: BasketOrderingRepository
) : SingleResultUseCase<BasketOrderingReview, HistoryLoader.Params>(
    subscriberOn, observerOn, { param: Params ->
        repository.fetchOrderReview(param.request)
    }
) {
    // Params exists only to carry the checkout request while satisfying UseCase.Params.
    class Params(val request: BasketCheckoutRequest) : UseCase.Params
}
