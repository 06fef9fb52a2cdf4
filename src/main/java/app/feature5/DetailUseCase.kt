/*
 * Turns one repository call into a single-result use case: the lambda handed to
 * SingleResultUseCase takes DetailParams and passes its request to addPaymentMethod, which yields
 * a PaymentList.
 */
package app.feature5

import app.basket.request.PaymentMethodDeleteRequest
import app.basket.response.PaymentList
import app.core.usecase.SingleResultUseCase
import app.core.usecase.UseCase
import app.payment6.PaymentRepository
import app.rx.scheduler.SchedulerHolder
import javax.inject.Inject
import javax.inject.Named

class DetailUseCase @Inject constructor(
    @Named("featureSubscriberOnIO") subscriberOn: SchedulerHolder,
    @Named("featureObserverOn") observerOn: SchedulerHolder,
    private val repository: PaymentRepository
) : SingleResultUseCase<PaymentList, DetailUseCase.DetailParams>(subscriberOn, observerOn, {
    repository.addPaymentMethod(it.request)
}) {

    // Only the request is carried, and the lambda reads nothing else from it.
    class DetailParams(val request: PaymentMethodDeleteRequest) : UseCase.Params
}
