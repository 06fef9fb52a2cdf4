/*
 * Wraps the store's canReorder check as a use case that takes no parameters and yields a Boolean.
 */
package app.basket.usecase2

import app.basket.order.ListOrderMenuStore
import app.core.usecase.SingleResultUseCase
import app.core.usecase.UseCase
import app.rx.scheduler.SchedulerHolder
import javax.inject.Inject
import javax.inject.Named

/**
 * The lambda ignores its NoParams argument and asks the store again each time it runs, caching
 * nothing.
 */
class FlagCheckUseCase @Inject constructor(
    @Named("featureSubscriberOnIO") subscriberOn: SchedulerHolder,
    @Named("featureObserverOn") observerOn: SchedulerHolder,
    private val repository: ListOrderMenuStore
) : SingleResultUseCase<Boolean, UseCase.NoParams>(
    subscriberOn,
    observerOn,
    { repository.canReorder() }
)
