/*
 * Exposes the repository's getShopPromotions call as a SingleUseCase that emits one CustomerDob.
 * It passes the two named schedulers to the base class and builds the call lazily in a lambda from
 * the supplied params.
 */
package app.ordering.usecase

import app.landing.api2.ShopLandingRepository
import app.scheduler.SchedulerHolder
import app.usecase3.SingleUseCase
import app.usecase3.UseCase
import consent.model.CustomerDob
import customer.request.CustomerDobRequest
import javax.inject.Inject
import javax.inject.Named

class OrderDetailUseCase @Inject constructor(
    @Named("subscriberOnIO") subscriberOn: SchedulerHolder,
    @Named("observerOn") observerOn: SchedulerHolder,
    private val repository: ShopLandingRepository
) : SingleUseCase<CustomerDob, OrderDetailUseCase.OrderDetailParams>(
    subscriberOn,
    observerOn,
    { param -> repository.getShopPromotions(param.request) }
) {
    // request is a val fixed at construction, so each different input needs a new params object.
    class OrderDetailParams(val request: CustomerDobRequest) : UseCase.Params
}
