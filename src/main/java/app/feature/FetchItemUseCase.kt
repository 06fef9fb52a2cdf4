/*
 * Runs CallApi.fetchCallDetailsByOrder as a SingleResultUseCase typed to MartSearchItem. The base
 * class gets the injected scheduler holders and a lambda that forwards the ShopSearchRequest held
 * in ItemParams.
 */
package app.feature

import api.CallApi
import app.core.usecase.SingleResultUseCase
import app.core.usecase.UseCase
import app.request.ShopSearchRequest
import app.rx.scheduler.SchedulerHolder
import javax.inject.Inject
import javax.inject.Named
import mart.search2.MartSearchItem

class FetchItemUseCase @Inject constructor(
    @Named("featureSubscriberOnIO") subscriberOn: SchedulerHolder,
    @Named("featureObserverOn") observerOn: SchedulerHolder,
    private val repository: CallApi
) : SingleResultUseCase<MartSearchItem, FetchItemUseCase.ItemParams>(
    subscriberOn, observerOn,
    { param -> repository.fetchCallDetailsByOrder(param.request) }
) {

    // Holds the single request that the lambda passes on unchanged.
    class ItemParams(val request: ShopSearchRequest) : UseCase.Params
}
