/*
 * Sends a TipPaymentCancelRequest to the repository's submitTipping. Unlike most use cases in this
 * package, it extends SingleUseCase, which takes no result type argument.
 */
package app.service

import app.core.usecase.SingleUseCase
import app.core.usecase.UseCase
import app.rating.repository.RatingTippingRepository
import app.rx.scheduler.SchedulerHolder
import app.tipping2.TipPaymentCancelRequest
import javax.inject.Inject
import javax.inject.Named

class ProcessRequestUseCase@Inject constructor(
    @Named("featureSubscriberOnIO") subscriberOn: SchedulerHolder,
    @Named("featureObserverOn") observerOn: SchedulerHolder,
    private val repository: RatingTippingRepository
):SingleUseCase<ProcessRequestUseCase.Params>(subscriberOn, observerOn, {
    /**
     * The request in Params is forwarded unchanged, with no checks before the call.
     */
    repository.submitTipping(it.request)
}){
    class Params(val request: TipPaymentCancelRequest) : UseCase.Params
}
