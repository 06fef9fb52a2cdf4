/*
 * Exposes the repository's getShopRecommendations call as a parameterless SingleUseCase that emits
 * a list of TermAndConditionDisplay. The two named schedulers go to the base class unchanged.
 */
package app.ordering.usecase

import app.landing.api2.ShopLandingRepository
import app.scheduler.SchedulerHolder
import app.usecase3.SingleUseCase
import app.usecase3.UseCase
import javax.inject.Inject
import javax.inject.Named
import terms.TermAndConditionDisplay

/**
 * The lambda neither filters nor maps, so an empty list from the repository reaches subscribers as
 * is.
 */
class OrderItemListUseCase @Inject constructor(
    @Named("subscriberOnIO") subscriberOn: SchedulerHolder,
    @Named("observerOn") observerOn: SchedulerHolder,
    private val repository: ShopLandingRepository
) : SingleUseCase<List<TermAndConditionDisplay>, UseCase.NoParams>(
    subscriberOn,
    observerOn,
    { repository.getShopRecommendations() }
)
