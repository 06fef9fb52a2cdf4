/*
 * Exposes the repository's getShopOffers call as a SingleUseCase that emits one
 * CustomerExitingUser. On each execution the lambda passes the params' request straight through,
 * without transforming it. The schedulers named subscriberOnIO and observerOn go to the base
 * class.
 */
package app.ordering.usecase

import app.landing.api2.ShopLandingRepository
import app.model2.CustomerExitingUser
import app.scheduler.SchedulerHolder
import app.usecase3.SingleUseCase
import app.usecase3.UseCase
import request.CustomerOnboardingExistingUserRequest
import javax.inject.Inject
import javax.inject.Named

class OrderStatusUseCase @Inject constructor(
    @Named("subscriberOnIO") subscriberOn: SchedulerHolder,
    @Named("observerOn") observerOn: SchedulerHolder,
    private val repository: ShopLandingRepository
) : SingleUseCase<CustomerExitingUser, OrderStatusUseCase.OrderStatusParams>(
    subscriberOn,
    observerOn,
    { param -> repository.getShopOffers(param.request) }
) {
    // Carries the request for getShopOffers; a new instance is needed per distinct input.
    class OrderStatusParams(val request: CustomerOnboardingExistingUserRequest) : UseCase.Params
}
