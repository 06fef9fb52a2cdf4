/*
 * Makes CallApi.fetchCallResult available as a SingleResultUseCase that yields a
 * MartLandingSection. The injected scheduler holders go to the base class, and the
 * GuestSectionRequest from RequestDetailsParams goes to the API.
 */
package app.feature

import api.CallApi
import app.core.usecase.SingleResultUseCase
import app.core.usecase.UseCase
import app.mart.MartLandingSection
import app.request.GuestSectionRequest
import app.rx.scheduler.SchedulerHolder
import javax.inject.Inject
import javax.inject.Named

class FetchRequestDetailsUseCase @Inject constructor(
    @Named("featureSubscriberOnIO") subscriberOn: SchedulerHolder,
    @Named("featureObserverOn") observerOn: SchedulerHolder,
    private val repository: CallApi
) : SingleResultUseCase<MartLandingSection, FetchRequestDetailsUseCase.RequestDetailsParams>(
    subscriberOn, observerOn,
    { param -> repository.fetchCallResult(param.request) }
) {

    // Wraps the request so it fits the UseCase.Params type that the base class expects.
    class RequestDetailsParams(val request: GuestSectionRequest) : UseCase.Params
}
