/*
 * Exposes the repository's getShopCategories call as a SingleUseCase that emits one
 * ETDATermAndConditionResponse. The lambda takes the request from the supplied params, so the
 * repository is called only when the base class runs it. The two named schedulers go to the base
 * class.
 */
package app.ordering.usecase

import app.landing.api2.ShopLandingRepository
import app.model2.ETDATermAndConditionResponse
import app.scheduler.SchedulerHolder
import app.usecase3.SingleUseCase
import app.usecase3.UseCase
import request.CustomerTermCondVersionRequest
import javax.inject.Inject
import javax.inject.Named

class OrderPaymentUseCase @Inject constructor(
    @Named("subscriberOnIO") subscriberOn: SchedulerHolder,
    @Named("observerOn") observerOn: SchedulerHolder,
    private val repository: ShopLandingRepository
) : SingleUseCase<ETDATermAndConditionResponse, OrderPaymentUseCase.OrderPaymentParams>(
    subscriberOn,
    observerOn,
    { param -> repository.getShopCategories(param.request) }
) {
    // Immutable wrapper for the request given to getShopCategories.
    class OrderPaymentParams(val request: CustomerTermCondVersionRequest) : UseCase.Params
}
