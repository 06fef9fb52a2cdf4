/*
 * Wraps AuthenticationProvider.getAuthentication as a parameterless SingleUseCase that yields
 * FirebaseCustomTokenAuthentication, passing the injected named schedulers to the base.
 */
package consent.usecase

import app.scheduler.SchedulerHolder
import app.usecase3.UseCase
import app.usecase3.SingleUseCase
import auth3.FirebaseCustomTokenAuthentication
import javax.inject.Inject
import javax.inject.Named
import provider.AuthenticationProvider

/**
 * The lambda body runs only when invoked, so constructing this class does not call
 * getAuthentication.
 */
class ConsentUseCase @Inject constructor(
        @Named("subscriberOnIO") subscriberOn: SchedulerHolder,
        @Named("observerOn") observerOn: SchedulerHolder,
        private val repository: AuthenticationProvider
) : SingleUseCase<FirebaseCustomTokenAuthentication, UseCase.NoParams>(subscriberOn, observerOn, { repository.getAuthentication() })
