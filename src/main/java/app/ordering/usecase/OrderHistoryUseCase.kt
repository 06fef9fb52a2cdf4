/*
 * Exposes the repository's getShopFavorites call as a SingleUseCase that emits one
 * CustomerTermCondCurrent. It takes NoParams and passes the two named schedulers to the base
 * class.
 */
package app.ordering.usecase

import app.landing.api2.ShopLandingRepository
import app.model2.CustomerTermCondCurrent
import app.scheduler.SchedulerHolder
import app.usecase3.SingleUseCase
import app.usecase3.UseCase
import javax.inject.Inject
import javax.inject.Named

/**
 * The lambda uses no argument, because NoParams carries no input.
 */
class OrderHistoryUseCase @Inject constructor(
    @Named("subscriberOnIO") subscriberOn: SchedulerHolder,
    @Named("observerOn") observerOn: SchedulerHolder,
    private val repository: ShopLandingRepository
) : SingleUseCase<CustomerTermCondCurrent, UseCase.NoParams>(
    subscriberOn,
    observerOn,
    { repository.getShopFavorites() }
)
