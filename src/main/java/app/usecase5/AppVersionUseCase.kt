/*
 * Use case that loads an AuthenticationConfig for an app version. SingleUseCase is handed the
 * holders named subscriberOnIO and observerOn, plus a lambda calling ShopRepository.fetchDetails.
 */
package app.usecase5

import app.scheduler.SchedulerHolder
import app.usecase3.SingleUseCase
import app.usecase3.UseCase
import auth.AuthenticationConfig
import javax.inject.Inject
import javax.inject.Named
import service.ShopRepository

class AppVersionUseCase @Inject constructor(
        @Named("subscriberOnIO") subscriberOn: SchedulerHolder,
        @Named("observerOn") observerOn: SchedulerHolder,
        private val repository: ShopRepository
) : SingleUseCase<AuthenticationConfig, AppVersionUseCase.AppVersionParams>(subscriberOn, observerOn, {
    repository.fetchDetails(it.appVersion)
}) {


    // Carries the version string that the lambda passes to fetchDetails.
    class AppVersionParams(val appVersion: String) : UseCase.Params

}
