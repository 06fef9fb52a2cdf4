/*
 * Runs SearchApi.searchShops as a SingleUseCase emitting LandingSearch. That is the same result
 * type PathRequestUseCase gets from search, but this one takes only a SearchResultRequest and no
 * path.
 */
package app.merchant.usecase

import app.scheduler.SchedulerHolder
import app.search.model.SearchResultRequest
import app.usecase3.SingleUseCase
import app.usecase3.UseCase
import javax.inject.Inject
import javax.inject.Named
import landing2.LandingSearch
import search.api.SearchApi

class RequestOnlyUseCase @Inject constructor(
@Named("subscriberOnIO") subscriberOn: SchedulerHolder,
@Named("observerOn") observerOn: SchedulerHolder,
private val repository: SearchApi
) : SingleUseCase<LandingSearch, RequestOnlyUseCase.RequestOnlyParams>(
    subscriberOn,
    observerOn,
    builder = {
        repository.searchShops(it.request)
    }
) {
    // Holds the one request handed unchanged to searchShops.
    class RequestOnlyParams(val request: SearchResultRequest) : UseCase.Params
}
