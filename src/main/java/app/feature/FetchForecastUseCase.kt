/*
 * Exposes CallApi.fetchCallSummary as a SingleResultUseCase typed to return MartLanding. The
 * injected scheduler holders go to the base class, and the two coordinates in ForecastParams pass
 * straight through.
 */
package app.feature

import api.CallApi
import app.core.usecase.SingleResultUseCase
import app.core.usecase.UseCase
import app.mart.MartLanding
import app.rx.scheduler.SchedulerHolder
import javax.inject.Inject
import javax.inject.Named

class FetchForecastUseCase @Inject constructor(
    @Named("featureSubscriberOnIO") subscriberOn: SchedulerHolder,
    @Named("featureObserverOn") observerOn: SchedulerHolder,
    private val repository: CallApi
) : SingleResultUseCase<MartLanding, FetchForecastUseCase.ForecastParams>(
    subscriberOn, observerOn,
    { param -> repository.fetchCallSummary(param.latitude, param.longitude) }
) {

    // Coordinates stay strings and reach the API unparsed, latitude first, then longitude.
    class ForecastParams(val latitude :String,val longitude: String) : UseCase.Params
}
