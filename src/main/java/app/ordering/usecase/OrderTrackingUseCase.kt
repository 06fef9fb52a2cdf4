/*
 * Exposes the repository's getShopSearchResults call as a SingleUseCase that emits one
 * CustomerVerifyEmail. The lambda reads the request from the supplied params at execution time,
 * and the two named schedulers go to the base class.
 */
package app.ordering.usecase

import app.landing.api2.ShopLandingRepository
import app.model2.CustomerVerifyEmail
import app.scheduler.SchedulerHolder
import app.usecase3.SingleUseCase
import app.usecase3.UseCase
import javax.inject.Inject
import javax.inject.Named
import request.CustomerProfileRequest

class OrderTrackingUseCase @Inject constructor(
    @Named("subscriberOnIO") subscriberOn: SchedulerHolder,
    @Named("observerOn") observerOn: SchedulerHolder,
    private val repository: ShopLandingRepository
) : SingleUseCase<CustomerVerifyEmail, OrderTrackingUseCase.OrderTrackingParams>(
    subscriberOn,
    observerOn,
    { param -> repository.getShopSearchResults(param.request) }
) {
    // Holds the request for getShopSearchResults, fixed at construction.
    class OrderTrackingParams(val request: CustomerProfileRequest) : UseCase.Params
}
