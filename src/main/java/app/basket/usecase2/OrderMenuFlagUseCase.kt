/*
 * Asks the store whether a ListOrderMenu is eligible through isMenuEligible and returns that
 * Boolean through a use case typed by its result.
 */
package app.basket.usecase2

import app.basket.order.ListOrderMenuStore
import app.core.usecase.SingleResultUseCase
import app.core.usecase.UseCase
import app.order4.ListOrderMenu
import app.rx.scheduler.SchedulerHolder
import javax.inject.Inject
import javax.inject.Named

class OrderMenuFlagUseCase @Inject constructor(
    @Named("featureSubscriberOnIO") subscriberOn: SchedulerHolder,
    @Named("featureObserverOn") observerOn: SchedulerHolder,
    private val repository: ListOrderMenuStore
) : SingleResultUseCase<Boolean, OrderMenuFlagUseCase.Params>(
    subscriberOn,
    observerOn,
    { repository.isMenuEligible(it.listOrderMenu) }
) {

    // Holds the menu under test, and the lambda reads it as it.listOrderMenu without any null or
    // content checks.
    class Params(val listOrderMenu: ListOrderMenu) : UseCase.Params
}
