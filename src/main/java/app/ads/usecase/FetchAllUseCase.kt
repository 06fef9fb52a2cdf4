/*
 * Wraps the ad source's observeAds call as a parameterless use case that yields a ProfileModel,
 * passing both injected scheduler holders to the SingleResultUseCase base.
 */
package app.ads.usecase

import app.ads3.AdSource
import app.core.usecase.SingleResultUseCase
import app.core.usecase.UseCase
import app.rx.scheduler.SchedulerHolder
import shops.ProfileModel
import javax.inject.Inject
import javax.inject.Named

class FetchAllUseCase @Inject constructor(
    @Named("featureSubscriberOnIO") subscriberOn: SchedulerHolder,
    @Named("featureObserverOn") observerOn: SchedulerHolder,
    private val repository: AdSource
) : SingleResultUseCase<ProfileModel, UseCase.NoParams>(subscriberOn, observerOn, {
    /**
     * The NoParams argument is never read; the lambda only delegates to observeAds.
     */
    repository.observeAds()
})
