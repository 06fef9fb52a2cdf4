/*
 * Builds a ListOrderMenu from a given ListOrderMenu by delegating to the store's buildOrderMenu,
 * and hands the scheduler holders on to the base class.
 */
package app.basket.usecase2

import app.basket.order.ListOrderMenuStore
import app.core.usecase.SingleResultUseCase
import app.core.usecase.UseCase
import app.order4.ListOrderMenu
import app.rx.scheduler.SchedulerHolder
import javax.inject.Inject
import javax.inject.Named

class OrderMenuQueryUseCase @Inject constructor(
    @Named("featureSubscriberOnIO") subscriberOn: SchedulerHolder,
    @Named("featureObserverOn") observerOn: SchedulerHolder,
    private val repository: ListOrderMenuStore
) : SingleResultUseCase<ListOrderMenu, OrderMenuQueryUseCase.Params>(
    subscriberOn,
    observerOn,
    { repository.buildOrderMenu(it.listOrderMenu) }
) {

    // Follows the same shape as the other menu parameter holders: one immutable menu reference
    // that the lambda reads.
    class Params(val listOrderMenu: ListOrderMenu) : UseCase.Params
}
