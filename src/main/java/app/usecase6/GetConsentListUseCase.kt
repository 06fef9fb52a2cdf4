/*
 * Use case that takes no parameters and yields the ConsentList from the consent service's
 * getConsents().
 */
package app.usecase6

import app.scheduler.SchedulerHolder
import app.usecase3.SingleUseCase
import app.usecase3.UseCase
import consent.model.ConsentList
import consentservice.ConsentService
import javax.inject.Inject
import javax.inject.Named

/**
 * Both named scheduler holders go straight to SingleUseCase along with the lambda that makes this
 * call.
 */
class GetConsentListUseCase @Inject constructor(
    @Named("subscriberOnIO") subscriberOn: SchedulerHolder,
    @Named("observerOn") observerOn: SchedulerHolder,
    private val repository: ConsentService
) : SingleUseCase<ConsentList, UseCase.NoParams>(
    subscriberOn, observerOn, { repository.getConsents() }
)
