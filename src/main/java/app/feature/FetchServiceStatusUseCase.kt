/*
 * Exposes CallApi.fetchCallDetails as a SingleResultUseCase that returns SearchHistory. The
 * injected scheduler holders go to the base class, and the service string from ServiceStatusParams
 * goes to the API.
 */
package app.feature

import api.CallApi
import app.core.usecase.SingleResultUseCase
import app.core.usecase.UseCase
import app.rx.scheduler.SchedulerHolder
import javax.inject.Inject
import javax.inject.Named
import mart.search2.SearchHistory

class FetchServiceStatusUseCase @Inject constructor(
    @Named("featureSubscriberOnIO") subscriberOn: SchedulerHolder,
    @Named("featureObserverOn") observerOn: SchedulerHolder,
    private val repository: CallApi
) : SingleResultUseCase<SearchHistory, FetchServiceStatusUseCase.ServiceStatusParams>(
    subscriberOn, observerOn,
    { param -> repository.fetchCallDetails(param.service) }
) {

    // A plain string, passed through without any checks.
    class ServiceStatusParams(val service: String) : UseCase.Params
}
