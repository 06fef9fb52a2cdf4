/*
 * Loads the rating and tipping configuration for one service type by passing Params.serviceType to
 * the repository's getRatingAndTipping. Threading comes from the injected scheduler holders.
 */
package app.service

import app.core.usecase.SingleResultUseCase
import app.core.usecase.UseCase
import app.rating.RatingTippingConfig
import app.rating.repository.RatingTippingRepository
import app.rx.scheduler.SchedulerHolder
import javax.inject.Inject
import javax.inject.Named

class GetServiceDetailUseCase @Inject constructor(
    @Named("featureSubscriberOnIO") subscriberOn: SchedulerHolder,
    @Named("featureObserverOn") observerOn: SchedulerHolder,
    private val repository: RatingTippingRepository
):SingleResultUseCase<RatingTippingConfig, GetServiceDetailUseCase.Params>(subscriberOn, observerOn, {
    repository.getRatingAndTipping(it.serviceType)
}) {

    // The service type is a plain string that is forwarded unchecked.
    class Params(val serviceType: String) : UseCase.Params
}
