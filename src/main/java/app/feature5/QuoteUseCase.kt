/*
 * Turns one repository call into a single-result use case: QuoteParams carries a
 * PaymentStatusRequest, which the lambda passed to SingleResultUseCase forwards to
 * getPaymentStatus to get a PaymentStatusAuthorize.
 */
package app.feature5

import app.core.usecase.SingleResultUseCase
import app.core.usecase.UseCase
import app.order.model3.PaymentStatusAuthorize
import app.order.model3.PaymentStatusRequest
import app.payment6.PaymentRepository
import app.rx.scheduler.SchedulerHolder
import javax.inject.Inject
import javax.inject.Named

/**
 * The scheduler holders are passed through to the base class unchanged, and the repository is the
 * only state kept here.
 */
class QuoteUseCase @Inject constructor(
        @Named("featureSubscriberOnIO") subscriberOn: SchedulerHolder,
        @Named("featureObserverOn") observerOn: SchedulerHolder,
        private val repository: PaymentRepository
) : SingleResultUseCase<PaymentStatusAuthorize, QuoteUseCase.QuoteParams>(subscriberOn, observerOn, {
    repository.getPaymentStatus(it.request)
}) {
    class QuoteParams(val request: PaymentStatusRequest) : UseCase.Params
}
