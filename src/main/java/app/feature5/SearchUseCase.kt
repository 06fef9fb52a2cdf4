/*
 * Turns one repository call into a single-result use case: the lambda passed to
 * SingleResultUseCase calls listPaymentMethods with the serviceType and extra fields of
 * SearchParams and returns its PaymentList.
 */
package app.feature5

import app.basket.response.PaymentList
import app.core.usecase.SingleResultUseCase
import app.core.usecase.UseCase
import app.payment6.PaymentRepository
import app.rx.scheduler.SchedulerHolder
import javax.inject.Inject
import javax.inject.Named

class SearchUseCase @Inject constructor(
        @Named("featureSubscriberOnIO") subscriberOn: SchedulerHolder,
        @Named("featureObserverOn") observerOn: SchedulerHolder,
        private val repository: PaymentRepository
) : SingleResultUseCase<PaymentList, SearchUseCase.SearchParams>(subscriberOn, observerOn, {
    repository.listPaymentMethods(it.serviceType, it.extra)
}) {
    // extra may be null and is forwarded as is, and serviceType is not checked here.
    class SearchParams(val serviceType: String, val extra: String?) : UseCase.Params
}
