/*
 * Parameterless use case that returns the store's last order service as a String. The injected
 * SchedulerHolders are handed unchanged to SingleResultUseCase.
 */
package app.basket.usecase2

import app.basket.order.ListOrderMenuStore
import app.core.usecase.SingleResultUseCase
import app.core.usecase.UseCase
import app.rx.scheduler.SchedulerHolder
import javax.inject.Inject
import javax.inject.Named

class LastOrderIdUseCase @Inject constructor(
        @param:Named("featureSubscriberOnIO")
        subscriberOn: SchedulerHolder,
        @param:Named("featureObserverOn")
        observerOn: SchedulerHolder,
        private val repository: ListOrderMenuStore
) : SingleResultUseCase<String, UseCase.NoParams>(subscriberOn, observerOn, {
    /**
     * Deferred inside the lambda, so the store is read at execution time.
     */
    repository.getLastOrderService()
})
