/*
 * Exposes the repository's getShopDetails call as a SingleUseCase that emits one
 * CustomerRegistrationToken. The caller's params carry the request, and the lambda forwards it on
 * each execution; the schedulers named subscriberOnIO and observerOn go to the base class.
 */
package app.ordering.usecase

import app.landing.api2.ShopLandingRepository
import app.model2.CustomerRegistrationToken
import app.scheduler.SchedulerHolder
import app.usecase3.SingleUseCase
import app.usecase3.UseCase
import request.CustomerRegistrationTokenRequest
import javax.inject.Inject
import javax.inject.Named

class OrderItemsUseCase @Inject constructor(
    @Named("subscriberOnIO") subscriberOn: SchedulerHolder,
    @Named("observerOn") observerOn: SchedulerHolder,
    private val repository: ShopLandingRepository
) : SingleUseCase<CustomerRegistrationToken, OrderItemsUseCase.OrderItemsParams>(
    subscriberOn,
    observerOn,
    { param -> repository.getShopDetails(param.request) }
) {
    // Holds the request passed to getShopDetails; it is immutable, so reuse it only for identical
    // input.
    class OrderItemsParams(val request: CustomerRegistrationTokenRequest) : UseCase.Params
}
