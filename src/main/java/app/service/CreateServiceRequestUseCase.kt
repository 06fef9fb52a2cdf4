/*
 * Confirms a rider rating. The TippingFeedbackRequest held in Params goes to the repository's
 * confirmRiderRating, which yields a RiderRatingConfirm. Scheduling is left to the injected IO and
 * observer holders.
 */
package app.service

import app.core.usecase.SingleResultUseCase
import app.core.usecase.UseCase
import app.rating.RiderRatingConfirm
import app.rating.repository.RatingTippingRepository
import app.rx.scheduler.SchedulerHolder
import app.tipping2.TippingFeedbackRequest
import javax.inject.Inject
import javax.inject.Named

class CreateServiceRequestUseCase @Inject constructor(
    @Named("featureSubscriberOnIO") subscriberOn: SchedulerHolder,
    @Named("featureObserverOn") observerOn: SchedulerHolder,
    private val repository: RatingTippingRepository
) :SingleResultUseCase<RiderRatingConfirm, CreateServiceRequestUseCase.Params>(subscriberOn, observerOn, {
    /**
     * Nothing happens here besides forwarding the wrapped request to the repository.
     */
    repository.confirmRiderRating(it.request)

}) {

    // Wraps the feedback request so the use case fits the UseCase.Params contract.
    class Params(val request: TippingFeedbackRequest) : UseCase.Params

}
