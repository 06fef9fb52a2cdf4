/*
 * Exposes loading the settings as a SingleResultUseCase that takes no parameters and yields a
 * Setting.
 */
package consent.domain

import app.core.usecase.SingleResultUseCase
import app.core.usecase.UseCase
import app.rx.scheduler.SchedulerHolder
import app.settings.Setting
import app.settings3.SettingRepository
import javax.inject.Inject
import javax.inject.Named

class ConsentListInteractor @Inject constructor(
        @Named("featureSubscriberOnIO") subscriberOn: SchedulerHolder,
        @Named("featureObserverOn") observerOn: SchedulerHolder,
        private val repositoryContractor: SettingRepository
    ): SingleResultUseCase<Setting, UseCase.NoParams>(subscriberOn, observerOn, {
        /**
         * The params are ignored, so every run asks the repository for the settings again.
         */
        repositoryContractor.getSettings()
})
