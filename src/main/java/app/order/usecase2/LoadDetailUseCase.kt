/*
 * Exposes repository.clearDeliveryPoint as a Completable use case that takes no parameters; both
 * injected scheduler holders are passed through to the base class unchanged.
 */
package app.order.usecase2

import app.scheduler.SchedulerHolder
import app.service3.MartApi
import app.usecase3.CompletableUseCase
import app.usecase3.UseCase
import javax.inject.Inject
import javax.inject.Named

class LoadDetailUseCase @Inject constructor(
    @Named("subscriberOnIO") subscriberOn: SchedulerHolder,
    @Named("observerOn") observerOn: SchedulerHolder,
    private val repository: MartApi
) : CompletableUseCase<UseCase.NoParams>(subscriberOn, observerOn, { repository.clearDeliveryPoint() })
