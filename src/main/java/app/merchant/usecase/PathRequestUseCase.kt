/*
 * Runs SearchApi.search as a SingleUseCase emitting LandingSearch. The builder passes
 * PathRequestParams.path and its SearchResultRequest straight through, scheduled by the
 * subscriberOnIO and observerOn holders.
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

class PathRequestUseCase @Inject constructor(
@Named("subscriberOnIO") subscriberOn: SchedulerHolder,
@Named("observerOn") observerOn: SchedulerHolder,
private val repository: SearchApi
) : SingleUseCase<LandingSearch, PathRequestUseCase.PathRequestParams>(
    subscriberOn,
    observerOn,
    builder = {
        repository.search(it.path,it.request)
    }
) {
    // Both fields are required; search takes path first and request second.
    class PathRequestParams(val path: String, val request: SearchResultRequest) : UseCase.Params
}
