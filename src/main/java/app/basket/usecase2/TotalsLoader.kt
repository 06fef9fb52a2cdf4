/*
 * Wraps the repository's submitOrderReview as a use case yielding BasketOrderingReview. It is the
 * same result type HistoryLoader gets from fetchOrderReview, but it takes a
 * ModifiedBasketCheckoutRequest unpacked from Params.
 */
package app.basket.usecase2

import app.basket.dto.ModifiedBasketCheckoutRequest
import app.basket.order.BasketOrderingRepository
import app.basket3.BasketOrderingReview
import app.core.usecase.SingleResultUseCase
import app.core.usecase.UseCase
import app.rx.scheduler.SchedulerHolder
import javax.inject.Inject
import javax.inject.Named

class TotalsLoader @Inject constructor(
    @Named("featureSubscriberOnIO") subscriberOn: SchedulerHolder,
    @Named("featureObserverOn") observerOn: SchedulerHolder,
    private val repository: BasketOrderingRepository
) : SingleResultUseCase<BasketOrderingReview, TotalsLoader.Params>(
    subscriberOn, observerOn, { param: Params -> repository.submitOrderReview(param.request) }
) {
    // Params exists only to carry the modified checkout request.
    class Params(val request: ModifiedBasketCheckoutRequest) : UseCase.Params
}
