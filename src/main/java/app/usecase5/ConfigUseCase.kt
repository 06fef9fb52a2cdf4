/*
 * Parameterless use case that fetches a default AuthenticationConfig via
 * ShopRepository.fetchDefaults. The lambda given to SingleUseCase ignores its NoParams argument
 * and receives the two named scheduler holders.
 */
package app.usecase5

import app.scheduler.SchedulerHolder
import app.usecase3.SingleUseCase
import app.usecase3.UseCase
import auth.AuthenticationConfig
import javax.inject.Inject
import javax.inject.Named
import service.ShopRepository

class ConfigUseCase @Inject constructor(
    @Named("subscriberOnIO") subscriberOn: SchedulerHolder,
    @Named("observerOn") observerOn: SchedulerHolder,
    private val repository: ShopRepository
) : SingleUseCase<AuthenticationConfig, UseCase.NoParams>(subscriberOn, observerOn, {
    repository.fetchDefaults()
})
