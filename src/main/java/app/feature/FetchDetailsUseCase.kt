/*
 * Builds a SingleResultUseCase that yields a ProductList. The injected scheduler holders go to the
 * base class, and the lambda forwards the ProductListRequest from DetailsParams to
 * CallApi.fetchCallInfo.
 */
package app.feature

import api.CallApi
import app.core.usecase.SingleResultUseCase
import app.core.usecase.UseCase
import app.merchant.model.ProductList
import app.request.ProductListRequest
import app.rx.scheduler.SchedulerHolder
import javax.inject.Inject
import javax.inject.Named

class FetchDetailsUseCase @Inject constructor(
    @Named("featureSubscriberOnIO") subscriberOn: SchedulerHolder,
    @Named("featureObserverOn") observerOn: SchedulerHolder,
    private val repository: CallApi
) : SingleResultUseCase<ProductList, FetchDetailsUseCase.DetailsParams>(
    subscriberOn, observerOn,
    { param -> repository.fetchCallInfo(param.request) }
) {

    // This is the only field the lambda reads, and nothing checks it here.
    class DetailsParams(val request: ProductListRequest) : UseCase.Params
}
