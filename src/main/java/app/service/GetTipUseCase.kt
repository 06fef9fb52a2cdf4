/*
 * Looks up a tip's status by id through the repository's getTipStatus and yields a TipReceipt. The
 * call runs on the injected subscribe and observe schedulers.
 */
package app.service

import app.core.usecase.SingleResultUseCase
import app.core.usecase.UseCase
import app.rating.TipReceipt
import app.rating.repository.RatingTippingRepository
import app.rx.scheduler.SchedulerHolder
import javax.inject.Inject
import javax.inject.Named

class GetTipUseCase @Inject constructor(
    @Named("featureSubscriberOnIO") subscriberOn: SchedulerHolder,
    @Named("featureObserverOn") observerOn: SchedulerHolder,
    private val repository: RatingTippingRepository
) : SingleResultUseCase<TipReceipt, GetTipUseCase.Params>(subscriberOn, observerOn, {
    repository.getTipStatus(it.tipId)
}) {

    // The tip id is a plain string passed straight to getTipStatus.
    class Params(val tipId: String) : UseCase.Params
}
