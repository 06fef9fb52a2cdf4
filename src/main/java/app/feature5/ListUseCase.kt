/*
 * Turns one repository call into a single-result use case: ListParams carries a
 * PaymentTokenRequest, and the lambda passed to SingleResultUseCase hands it to getPaymentToken,
 * whose result is a PaymentTokenAuthorize.
 */
package app.feature5

import app.core.usecase.SingleResultUseCase
import app.core.usecase.UseCase
import app.order.model3.PaymentTokenRequest
import app.payment6.PaymentRepository
import app.payment6.PaymentTokenAuthorize
import app.rx.scheduler.SchedulerHolder
import javax.inject.Inject
import javax.inject.Named

class ListUseCase @Inject constructor(
        @Named("featureSubscriberOnIO") subscriberOn: SchedulerHolder,
        @Named("featureObserverOn") observerOn: SchedulerHolder,
        private val repository: PaymentRepository
) : SingleResultUseCase<PaymentTokenAuthorize, ListUseCase.ListParams>(subscriberOn, observerOn, {
    repository.getPaymentToken(it.request)
}) {
    // Holds only the request that the lambda forwards.
    class ListParams(val request: PaymentTokenRequest) : UseCase.Params
}
