/*
 * Wraps rating submission as a SingleUseCase: the two named scheduler holders go to the base
 * class, and the lambda it runs forwards the params' request to
 * RatingMerchantLandingSource.submitRating.
 */
package app.itemdetails

import app.core.usecase.SingleUseCase
import app.core.usecase.UseCase
import app.rx.scheduler.SchedulerHolder
import javax.inject.Inject
import javax.inject.Named
import rating.RatingMerchantLandingSource
import rating2.RatingMerchantConfirmRequest

class ItemDetailsUseCase @Inject constructor(
    @param:Named("featureSubscriberOnIO")
    subscriberOn: SchedulerHolder,
    @param:Named("featureObserverOn")
    observerOn: SchedulerHolder,
    private val repository: RatingMerchantLandingSource
) : SingleUseCase<ItemDetailsUseCase.ItemDetailsParams>(subscriberOn, observerOn, {
    repository.submitRating(it.request)
}) {
    // Carries the confirm request that the lambda reads.
    class ItemDetailsParams(val request: RatingMerchantConfirmRequest) : UseCase.Params
}
