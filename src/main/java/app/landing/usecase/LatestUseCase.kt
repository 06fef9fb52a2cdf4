package app.landing.usecase

import app.core.usecase.SingleResultUseCase
import app.core.usecase.UseCase
import app.home.data.PortfolioApi
import app.rx.scheduler.SchedulerHolder
import javax.inject.Inject
import javax.inject.Named
import notification.landing.NotificationLanding

/** The home notification display, from repository.getNotificationLanding. */
class LatestUseCase @Inject constructor(
    @Named(value = "featureSubscriberOnIO") subscriberOn: SchedulerHolder,
    @Named(value = "featureObserverOn") observerOn: SchedulerHolder,
    private val repository: PortfolioApi
) : SingleResultUseCase<NotificationLanding, UseCase.NoParams>(subscriberOn, observerOn, { repository.getNotificationLanding() })
