/*
 * Exposes the repository's last order menu as a parameterless use case: the two named scheduler
 * holders and a builder that ignores its argument and calls loadLastOrderMenu are handed to
 * SingleResultUseCase.
 */
package app.basket.usecase2

import app.basket.order.ListOrderMenuStore
import app.core.usecase.SingleResultUseCase
import app.core.usecase.UseCase
import app.order4.ListOrderMenu
import app.rx.scheduler.SchedulerHolder
import javax.inject.Inject
import javax.inject.Named

class EventListLoader @Inject constructor(
    @Named("featureSubscriberOnIO") subscriberOn: SchedulerHolder,
    @Named("featureObserverOn") observerOn: SchedulerHolder,
    private val repository: ListOrderMenuStore
) : SingleResultUseCase<ListOrderMenu, UseCase.NoParams>(
    subscriberOn,
    observerOn,
    builder = { repository.loadLastOrderMenu() }
)
