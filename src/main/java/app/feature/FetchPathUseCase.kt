/*
 * Turns CallApi.createCall into a SingleResultUseCase typed to MartProductTypeAndCategory. The
 * base class gets the named scheduler holders and a lambda that forwards both fields of
 * PathParams.
 */
package app.feature

import api.CallApi
import app.core.usecase.SingleResultUseCase
import app.core.usecase.UseCase
import app.mart.MartProductTypeAndCategory
import app.request.ItemPageRequest
import app.rx.scheduler.SchedulerHolder
import javax.inject.Inject
import javax.inject.Named

class FetchPathUseCase @Inject constructor(
    @Named("featureSubscriberOnIO") subscriberOn: SchedulerHolder,
    @Named("featureObserverOn") observerOn: SchedulerHolder,
    private val repository: CallApi
) : SingleResultUseCase<MartProductTypeAndCategory, FetchPathUseCase.PathParams>(
    subscriberOn, observerOn,
    { param -> repository.createCall(param.path, param.request) }
) {

    // The path string goes first and the ItemPageRequest second, matching the argument order of
    // createCall.
    class PathParams(val path: String, val request: ItemPageRequest) : UseCase.Params
}
