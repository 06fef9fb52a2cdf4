/*
 * Turns an on/off choice into a use case. The builder forwards Params.isEnabled to the
 * repository's setEnabled, and the use case declares Boolean as its result type.
 */
package app.basket.usecase2

import app.basket.order.ListOrderMenuStore
import app.core.usecase.SingleResultUseCase
import app.core.usecase.UseCase
import app.rx.scheduler.SchedulerHolder
import javax.inject.Inject
import javax.inject.Named

class FlagLoader @Inject constructor(
    @Named("featureSubscriberOnIO") subscriberOn: SchedulerHolder,
    @Named("featureObserverOn") observerOn: SchedulerHolder,
    private val repository: ListOrderMenuStore
) : SingleResultUseCase<Boolean, FlagLoader.Params>(
    subscriberOn,
    observerOn,
    builder = {
        repository.setEnabled(it.isEnabled)
    }
) {
    // The flag is the only input, so the builder has nothing else to pass.
    class Params(val isEnabled: Boolean) : UseCase.Params
}
