/*
 * Fetches a tipping receipt. The PostTippingConfirmRequest in Params goes to the repository's
 * getTippingReceipt, which yields a TippingConfirm. Scheduling comes from the injected holders.
 */
package app.service

import app.core.usecase.SingleResultUseCase
import app.core.usecase.UseCase
import app.rating.TippingConfirm
import app.rating.repository.RatingTippingRepository
import app.rx.scheduler.SchedulerHolder
import app.tipping2.PostTippingConfirmRequest
import javax.inject.Inject
import javax.inject.Named

class GetServiceStatusUseCase @Inject constructor(
    @Named("featureSubscriberOnIO") subscriberOn: SchedulerHolder,
    @Named("featureObserverOn") observerOn: SchedulerHolder,
    private val repository: RatingTippingRepository
) : SingleResultUseCase<TippingConfirm, GetServiceStatusUseCase.Params>(subscriberOn, observerOn, {
    repository.getTippingReceipt(it.request)
}) {
    // Wraps the confirm request, which is forwarded unchanged to getTippingReceipt.
    class Params(val request: PostTippingConfirmRequest) : UseCase.Params
}
