/*
 * Wraps a settings update as a SingleUseCase. The params carry one SettingRequest, which the
 * lambda passes to SettingRepository.updateSetting, and the two named SchedulerHolder bindings are
 * handed to the base class.
 */
package consent.domain

import app.core.usecase.SingleUseCase
import app.core.usecase.UseCase
import app.rx.scheduler.SchedulerHolder
import app.settings3.SettingRepository
import javax.inject.Inject
import javax.inject.Named
import settings.SettingRequest

class ConsentInfoInteractor @Inject constructor(
        @Named("featureSubscriberOnIO") subscriberOn: SchedulerHolder,
        @Named("featureObserverOn") observerOn: SchedulerHolder,
        private val repository: SettingRepository
): SingleUseCase<ConsentInfoInteractor.ConsentInfoParams>(subscriberOn, observerOn, {param ->
    repository.updateSetting(param.request)
}) {
    class ConsentInfoParams(val request: SettingRequest): UseCase.Params
}
