/*
 * Fetches one ad by URL through the ad source and runs the call on the schedulers injected as
 * featureSubscriberOnIO and featureObserverOn.
 */
package app.ads.usecase

import app.ads3.AdSource
import app.core.usecase.SingleUseCase
import app.core.usecase.UseCase
import app.rx.scheduler.SchedulerHolder
import javax.inject.Inject
import javax.inject.Named

class FetchByUrlUseCase @Inject constructor(
    @Named("featureSubscriberOnIO") subscriberOn: SchedulerHolder,
    @Named("featureObserverOn") observerOn: SchedulerHolder,
    private val repository: AdSource
) : SingleUseCase<FetchByUrlUseCase.Params>(subscriberOn, observerOn, {
    repository.fetchAd(it.url)
}) {

    // The URL is passed unchanged to fetchAd.
    class Params(val url : String) : UseCase.Params
}
