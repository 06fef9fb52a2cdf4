/*
 * Exposes SearchApi.getBanners as a parameterless SingleUseCase emitting NotificationLanding. The
 * base class receives the subscriberOnIO and observerOn scheduler holders and the builder that
 * makes the call.
 */
package app.merchant.usecase

import app.scheduler.SchedulerHolder
import app.usecase3.SingleUseCase
import app.usecase3.UseCase
import javax.inject.Inject
import javax.inject.Named
import notification.landing.NotificationLanding
import search.api.SearchApi

class ListUseCase @Inject constructor(
@Named("subscriberOnIO") subscriberOn: SchedulerHolder,
@Named("observerOn") observerOn: SchedulerHolder,
private val repository: SearchApi
) : SingleUseCase<NotificationLanding, UseCase.NoParams>(
    subscriberOn,
    observerOn,
    builder = { repository.getBanners() }
)
