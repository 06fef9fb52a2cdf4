/*
 * Exposes the repository's getLandingHeader call as a parameterless SingleUseCase that emits one
 * CustomerProfile. The two named schedulers go to the base class.
 */
package app.ordering.usecase

import app.landing.api2.ShopLandingRepository
import app.model2.CustomerProfile
import app.scheduler.SchedulerHolder
import app.usecase3.SingleUseCase
import app.usecase3.UseCase
import javax.inject.Inject
import javax.inject.Named

/**
 * Both schedulers are injected by name, so the bindings must provide qualifiers matching these
 * exact strings.
 */
class OrderSummaryUseCase @Inject constructor(
    @Named("subscriberOnIO") subscriberOn: SchedulerHolder,
    @Named("observerOn") observerOn: SchedulerHolder,
    private val repository: ShopLandingRepository
) : SingleUseCase<CustomerProfile, UseCase.NoParams>(
    subscriberOn,
    observerOn,
    { repository.getLandingHeader() }
)
