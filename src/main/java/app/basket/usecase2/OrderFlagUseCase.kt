/*
 * Use case that writes a show-feature flag to the store and emits the Boolean the store returns.
 * The caller supplies the flag through OrderFlagParams.
 */
package app.basket.usecase2

import app.basket.order.ListOrderMenuStore
import app.core.usecase.SingleResultUseCase
import app.core.usecase.UseCase
import app.rx.scheduler.SchedulerHolder
import javax.inject.Inject
import javax.inject.Named

class OrderFlagUseCase @Inject constructor(
        @param:Named("featureSubscriberOnIO")
        subscriberOn: SchedulerHolder,
        @param:Named("featureObserverOn")
        observerOn: SchedulerHolder,
        private val repository: ListOrderMenuStore
) : SingleResultUseCase<Boolean, OrderFlagUseCase.OrderFlagParams>(subscriberOn, observerOn, { params ->
    repository.setShowFeature(params.value)
}) {
    // Carries the flag as UseCase.Params, and its value is passed unchanged to setShowFeature.
    class OrderFlagParams(val value: Boolean) : UseCase.Params
}
