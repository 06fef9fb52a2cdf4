/*
 * Wraps the parameterless CallApi.fetchCallConfig call as a SingleResultUseCase yielding
 * NotificationLanding, giving the base class the two named scheduler holders.
 */
package app.feature

import api.CallApi
import app.core.usecase.SingleResultUseCase
import app.core.usecase.UseCase
import app.rx.scheduler.SchedulerHolder
import notification.landing.NotificationLanding
import javax.inject.Inject
import javax.inject.Named

/**
 * It uses UseCase.NoParams, so callers supply nothing and the lambda ignores its argument.
 */
class FetchSummaryUseCase @Inject constructor(
    @Named("featureSubscriberOnIO") subscriberOn: SchedulerHolder,
    @Named("featureObserverOn") observerOn: SchedulerHolder,
    private val repository: CallApi
) : SingleResultUseCase<NotificationLanding, UseCase.NoParams>(
    subscriberOn, observerOn,
    { repository.fetchCallConfig() }
)
