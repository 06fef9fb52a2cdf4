/*
 * Use case that takes no parameters and yields the Boolean from the consent service's
 * isConsentRequired().
 */
package app.usecase6

import app.scheduler.SchedulerHolder
import app.usecase3.SingleUseCase
import app.usecase3.UseCase
import consentservice.ConsentService
import javax.inject.Inject
import javax.inject.Named

/**
 * Both named scheduler holders go straight to SingleUseCase along with this lambda.
 */
class ExitUserUseCase @Inject constructor(
    @Named("subscriberOnIO") subscriberOn: SchedulerHolder,
    @Named("observerOn") observerOn: SchedulerHolder,
    private val repository: ConsentService
) : SingleUseCase<Boolean, UseCase.NoParams>(
    subscriberOn, observerOn, { repository.isConsentRequired() }
)
