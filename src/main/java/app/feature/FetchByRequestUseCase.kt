/*
 * Wraps one CallApi request as a SingleResultUseCase: the base class gets the two named scheduler
 * holders and a lambda that passes the ShopLocationRequest to fetchCallStatus, typed to yield
 * MartMerchantLanding.
 */
package app.feature

import api.CallApi
import app.core.usecase.SingleResultUseCase
import app.core.usecase.UseCase
import app.merchant.model.MartMerchantLanding
import app.request.ShopLocationRequest
import app.rx.scheduler.SchedulerHolder
import javax.inject.Inject
import javax.inject.Named

class FetchByRequestUseCase @Inject constructor(
    @Named("featureSubscriberOnIO") subscriberOn: SchedulerHolder,
    @Named("featureObserverOn") observerOn: SchedulerHolder,
    private val repository: CallApi
) : SingleResultUseCase<MartMerchantLanding, FetchByRequestUseCase.ByRequestParams>(
    subscriberOn, observerOn,
    { param -> repository.fetchCallStatus(param.request) }
) {

    // Holds the one request that the lambda forwards unchanged.
    class ByRequestParams(val request: ShopLocationRequest) : UseCase.Params
}
