/*
 * Fetches a LandingList through SearchApi.getMerchants as a SingleUseCase. The builder passes the
 * FoodLandingSectionRequest held in RequestParams unchanged, on the subscriberOnIO and observerOn
 * schedulers.
 */
package app.merchant.usecase

import app.scheduler.SchedulerHolder
import app.search.model.FoodLandingSectionRequest
import app.usecase3.SingleUseCase
import app.usecase3.UseCase
import javax.inject.Inject
import javax.inject.Named
import landing2.LandingList
import search.api.SearchApi

class RequestUseCase @Inject constructor(
@Named("subscriberOnIO") subscriberOn: SchedulerHolder,
@Named("observerOn") observerOn: SchedulerHolder,
private val repository: SearchApi
) : SingleUseCase<LandingList, RequestUseCase.RequestParams>(
    subscriberOn,
    observerOn,
    builder = { repository.getMerchants(it.request)
    }
) {
    // Wraps the single FoodLandingSectionRequest given to getMerchants.
    class RequestParams(val request: FoodLandingSectionRequest) : UseCase.Params
}
