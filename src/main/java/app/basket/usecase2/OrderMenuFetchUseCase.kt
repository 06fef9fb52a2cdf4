/*
 * Hands a ListOrderMenu to the store's reorderMenu and returns the ListOrderMenu that comes back,
 * so the input and the output share one type.
 */
package app.basket.usecase2

import app.basket.order.ListOrderMenuStore
import app.core.usecase.SingleResultUseCase
import app.core.usecase.UseCase
import app.order4.ListOrderMenu
import app.rx.scheduler.SchedulerHolder
import javax.inject.Inject
import javax.inject.Named

/**
 * Nothing here ties the returned menu to the one passed in, so whatever reorderMenu yields becomes
 * the result.
 */
class OrderMenuFetchUseCase @Inject constructor(
    @Named("featureSubscriberOnIO") subscriberOn: SchedulerHolder,
    @Named("featureObserverOn") observerOn: SchedulerHolder,
    private val repository: ListOrderMenuStore
) : SingleResultUseCase<ListOrderMenu, OrderMenuFetchUseCase.Params>(
    subscriberOn,
    observerOn,
    { repository.reorderMenu(it.listOrderMenu) }
) {

    class Params(val listOrderMenu: ListOrderMenu) : UseCase.Params
}
