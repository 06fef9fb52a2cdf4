/*
 * Sends an inquiry through ConsentSource.inquireItem and yields an Inquiry. It is wired as a
 * SingleResultUseCase with the same named scheduler holders as its sibling use cases.
 */
package feature.request3

import app.consent2.ConsentSource
import app.core.usecase.SingleResultUseCase
import app.core.usecase.UseCase
import app.inquiry3.Inquiry
import app.notification.InquiryRequest
import app.rx.scheduler.SchedulerHolder
import javax.inject.Inject
import javax.inject.Named

class TransferRequestUseCase @Inject constructor(
    @Named(value = "featureSubscriberOnIO") subscriberOn: SchedulerHolder,
    @Named(value = "featureObserverOn") observerOn: SchedulerHolder,
    private val repository: ConsentSource
) : SingleResultUseCase<Inquiry, TransferRequestUseCase.TransferRequestParams>(
    subscriberOn,
    observerOn,
    { param -> repository.inquireItem(param.request) }
) {

    // Wraps the InquiryRequest, which the lambda passes unchanged to inquireItem.
    class TransferRequestParams(val request: InquiryRequest) : UseCase.Params
}
