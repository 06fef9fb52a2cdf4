/*
 * Exposes SearchApi.getCoupons as a parameterless SingleResultUseCase emitting
 * CampaignTokenAdvertise. Unlike the other use cases here, it takes the featureSubscriberOnIO and
 * featureObserverOn scheduler holders and the app.core.usecase base classes.
 */
package app.merchant.usecase

import app.fenravio.CampaignTokenAdvertise
import app.core.usecase.SingleResultUseCase
import app.core.usecase.UseCase
import app.rx.scheduler.SchedulerHolder
import search.api.SearchApi
import javax.inject.Inject
import javax.inject.Named

class FetchDataUseCase @Inject constructor(
    @Named("featureSubscriberOnIO") subscriberOn: SchedulerHolder,
    @Named("featureObserverOn") observerOn: SchedulerHolder,
    private val repository: SearchApi): SingleResultUseCase<CampaignTokenAdvertise, UseCase.NoParams>(
    subscriberOn,
    observerOn,
    builder = { repository.getCoupons() }
)
