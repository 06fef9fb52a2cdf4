package app.bank

import app.core.usecase.SingleResultUseCase
import app.core.usecase.UseCase
import app.customer3.CacheStatus
import app.rx.scheduler.SchedulerHolder
import javax.inject.Inject
import javax.inject.Named

/**
 * The consent-allow-flag use case (absent from the tree; written from ConsentAllowFlagViewModel's call
 * and the profile component's generated code, which builds it on the feature schedulers and CacheStatus):
 * answers the last consent check's allow flag (CacheStatus).
 */
class BankRepository @Inject constructor(
    @Named(value = "featureSubscriberOnIO") subscriberOn: SchedulerHolder,
    @Named(value = "featureObserverOn") observerOn: SchedulerHolder,
    cacheStatus: CacheStatus
) : SingleResultUseCase<Boolean, UseCase.NoParams>(subscriberOn, observerOn, { cacheStatus.isCacheAvailable() })
