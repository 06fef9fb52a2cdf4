/*
 * Runs a call-token fetch for a SearchRequest through SingleResultUseCase, with the subscribe and
 * observe schedulers injected by name. The lambda passed to the base class takes the request out
 * of RequestParams and forwards it to the repository.
 */
package app.feature

import api.CallApi
import app.core.usecase.SingleResultUseCase
import app.core.usecase.UseCase
import app.request.SearchRequest
import app.rx.scheduler.SchedulerHolder
import javax.inject.Inject
import javax.inject.Named
import mart.search2.MartSearchKey

class ProductDetailUseCase @Inject constructor(
    @Named("featureSubscriberOnIO") subscriberOn: SchedulerHolder,
    @Named("featureObserverOn") observerOn: SchedulerHolder,
    repository: CallApi

) : SingleResultUseCase<MartSearchKey, ProductDetailUseCase.RequestParams>(
    subscriberOn,
    observerOn,
    { requestParams -> repository.fetchCallToken(requestParams.request) }) {

    private val repository = repository

    class RequestParams(val request: SearchRequest) : UseCase.Params
}
