/*
 * Wraps SearchApi.updateShop as a completable use case, pairing it with the two injected
 * SchedulerHolder instances and passing it the SearchHistoryRequest carried by Request2.
 */
package app.merchant.usecase

import app.scheduler.SchedulerHolder
import app.search.model.SearchHistoryRequest
import app.usecase3.CompletableUseCase
import app.usecase3.UseCase
import javax.inject.Inject
import javax.inject.Named
import search.api.SearchApi

class LandingMerchantUseCase @Inject constructor(
    @Named("subscriberOnIO")
    subscriberOn: SchedulerHolder,
    @Named("observerOn")
    observerOn: SchedulerHolder,
    private val repository: SearchApi
) : CompletableUseCase<LandingMerchantUseCase.Request2>(subscriberOn, observerOn, { param -> repository.updateShop(param.request) }) {

    // The only parameter type this use case accepts.
    class Request2(val request: SearchHistoryRequest) : UseCase.Params
}
