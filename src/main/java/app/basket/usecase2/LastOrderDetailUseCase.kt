/*
 * Parameterless use case that yields the store's recent menu as a ListOrderMenu. The two named
 * SchedulerHolders go straight to SingleResultUseCase.
 */
package app.basket.usecase2

import app.basket.order.ListOrderMenuStore
import app.core.usecase.SingleResultUseCase
import app.core.usecase.UseCase
import app.order4.ListOrderMenu
import app.rx.scheduler.SchedulerHolder
import javax.inject.Inject
import javax.inject.Named

class LastOrderDetailUseCase @Inject constructor(
        @param:Named("featureSubscriberOnIO")
        subscriberOn: SchedulerHolder,
        @param:Named("featureObserverOn")
        observerOn: SchedulerHolder,
        private val repository: ListOrderMenuStore
) : SingleResultUseCase<ListOrderMenu, UseCase.NoParams>(subscriberOn, observerOn, {
    /**
     * Runs only when the use case executes, reading the injected repository.
     */
    repository.getRecentMenu()
})
