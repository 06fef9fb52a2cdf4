/*
 * Runs Fetcher.fetch as a single-result use case. It passes both named scheduler holders to
 * SingleUseCase along with a lambda that builds the work from InquiryParams.
 */
package ordering.usecase

import app.gateway.Fetcher
import app.order.retry.OrderingRetry
import app.scheduler.SchedulerHolder
import app.usecase3.SingleUseCase
import app.usecase3.UseCase
import javax.inject.Inject
import javax.inject.Named
import ordering2.OrderingRetryRequest

class InquiryUseCase @Inject constructor(
    @Named("subscriberOnIO") subscriberOn: SchedulerHolder,
    @Named("observerOn") observerOn: SchedulerHolder,
    private val repository: Fetcher
) : SingleUseCase<OrderingRetry, InquiryUseCase.InquiryParams>(
    subscriberOn, observerOn,
    { params -> repository.fetch(params.request) }
) {
    // Carries the OrderingRetryRequest, which is passed unchanged to the repository.
    class InquiryParams(val request: OrderingRetryRequest) : UseCase.Params
}
