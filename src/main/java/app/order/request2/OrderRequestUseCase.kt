/*
 * Wraps ConsentRepository.fetch as a single-result use case that yields a TextHolder. The
 * schedulers are injected by name.
 */
package app.order.request2

import app.scheduler.SchedulerHolder
import app.consent7.ConsentRepository
import app.order8.OrderRequest
import app.text2.TextHolder
import javax.inject.Inject
import javax.inject.Named
import app.usecase3.SingleUseCase
import app.usecase3.UseCase

class OrderRequestUseCase @Inject constructor(@Named("subscriberOnIO") subscriberOn: SchedulerHolder,
                                              @Named("observerOn") observerOn: SchedulerHolder,
                                              private val repository: ConsentRepository)
    : SingleUseCase<TextHolder, OrderRequestUseCase.Params>(subscriberOn, observerOn, { params -> repository.fetch(params.request) }) {

    // Carries the OrderRequest that the use case passes to fetch.
    class Params(val request: OrderRequest) : UseCase.Params
}
