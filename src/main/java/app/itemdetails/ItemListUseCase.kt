/*
 * Fetches merchant landing data as a SingleResultUseCase yielding RatingMerchantLanding. The base
 * class receives the two named scheduler holders, and its lambda passes the params' request to
 * getMerchantLanding.
 */
package app.itemdetails

import app.core.usecase.SingleResultUseCase
import app.core.usecase.UseCase
import app.rx.scheduler.SchedulerHolder
import app.rating4.RatingMerchantLanding
import javax.inject.Inject
import javax.inject.Named
import rating.RatingMerchantLandingSource
import rating2.RatingMerchantLandingRequest

class ItemListUseCase @Inject constructor(
    @param:Named("featureSubscriberOnIO")
    subscriberOn: SchedulerHolder,
    @param:Named("featureObserverOn")
    observerOn: SchedulerHolder,
    private val repository: RatingMerchantLandingSource
) : SingleResultUseCase<RatingMerchantLanding, ItemListUseCase.ItemListParams>(subscriberOn, observerOn, {
    repository.getMerchantLanding(it.request)
}) {
    // Holds the non-null landing request that the lambda reads.
    class ItemListParams(val request: RatingMerchantLandingRequest) : UseCase.Params
}
