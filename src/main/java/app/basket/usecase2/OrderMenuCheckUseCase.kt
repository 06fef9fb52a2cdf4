/*
 * Asks the store whether a given ListOrderMenu has available items and returns that Boolean
 * through a use case typed by its result.
 */
package app.basket.usecase2

import app.basket.order.ListOrderMenuStore
import app.core.usecase.SingleResultUseCase
import app.core.usecase.UseCase
import app.order4.ListOrderMenu
import app.rx.scheduler.SchedulerHolder
import javax.inject.Inject
import javax.inject.Named

class OrderMenuCheckUseCase @Inject constructor(
    @Named("featureSubscriberOnIO") subscriberOn: SchedulerHolder,
    @Named("featureObserverOn") observerOn: SchedulerHolder,
    private val repository: ListOrderMenuStore
) : SingleResultUseCase<Boolean, OrderMenuCheckUseCase.Params>(
    subscriberOn,
    observerOn,
    { repository.hasAvailableItems(it.listOrderMenu) }
) {

    // The menu goes to hasAvailableItems as it is, so checking a different menu needs a new
    // Params.
    class Params(val listOrderMenu: ListOrderMenu) : UseCase.Params
}
