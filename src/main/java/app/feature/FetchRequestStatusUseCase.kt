/*
 * Wraps CallApi.fetchCallList in a SingleResultUseCase typed to PlayListSeeAll. The two named
 * scheduler holders go to the base class, and the lambda forwards the SectionPageRequest from
 * RequestStatusParams.
 */
package app.feature

import api.CallApi
import app.core.usecase.SingleResultUseCase
import app.core.usecase.UseCase
import app.mart.PlayListSeeAll
import app.request.SectionPageRequest
import app.rx.scheduler.SchedulerHolder
import javax.inject.Inject
import javax.inject.Named

class FetchRequestStatusUseCase @Inject constructor(
    @Named("featureSubscriberOnIO") subscriberOn: SchedulerHolder,
    @Named("featureObserverOn") observerOn: SchedulerHolder,
    private val repository: CallApi
) : SingleResultUseCase<PlayListSeeAll, FetchRequestStatusUseCase.RequestStatusParams>(
    subscriberOn, observerOn,
    { param -> repository.fetchCallList(param.request) }
) {

    // Carries the request unchanged into fetchCallList.
    class RequestStatusParams(val request: SectionPageRequest) : UseCase.Params
}
