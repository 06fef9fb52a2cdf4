/*
 * Turns one repository call into a single-result use case: the lambda handed to
 * SingleResultUseCase takes HistoryParams and passes its PaymentMethodEditRequest to
 * authorizePayment, which yields a PaymentList.
 */
package app.feature5

import app.basket.request.PaymentMethodEditRequest
import app.basket.response.PaymentList
import app.core.usecase.SingleResultUseCase
import app.core.usecase.UseCase
import app.payment6.PaymentRepository
import app.rx.scheduler.SchedulerHolder
import javax.inject.Inject
import javax.inject.Named

/**
 * Both named SchedulerHolders go unchanged to the base class, and only the repository is kept as a
 * property.
 */
class HistoryUseCase @Inject constructor(
    @Named("featureSubscriberOnIO") subscriberOn: SchedulerHolder,
    @Named("featureObserverOn") observerOn: SchedulerHolder,
    private val repository: PaymentRepository
) : SingleResultUseCase<PaymentList, HistoryUseCase.HistoryParams>(subscriberOn, observerOn, {
    repository.authorizePayment(it.request)
}) {

    class HistoryParams(val request: PaymentMethodEditRequest) : UseCase.Params
}
