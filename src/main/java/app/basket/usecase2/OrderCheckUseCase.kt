/*
 * Parameterless use case that emits the store's isEnabled Boolean. Scheduling comes from the two
 * named SchedulerHolders passed to SingleResultUseCase.
 */
package app.basket.usecase2

import app.basket.order.ListOrderMenuStore
import app.core.usecase.SingleResultUseCase
import app.core.usecase.UseCase
import app.rx.scheduler.SchedulerHolder
import javax.inject.Inject
import javax.inject.Named

class OrderCheckUseCase @Inject constructor(
        @param:Named("featureSubscriberOnIO")
        subscriberOn: SchedulerHolder,
        @param:Named("featureObserverOn")
        observerOn: SchedulerHolder,
        private val repository: ListOrderMenuStore
) : SingleResultUseCase<Boolean, UseCase.NoParams>(subscriberOn, observerOn, {
    /**
     * Evaluated on each execution, so every run reflects the store's current value.
     */
    repository.isEnabled()
})
