/*
 * Use case that saves a ConsentList through the consent service's saveConsent and yields the
 * ConsentList that call returns.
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
 * The lambda reads the list from ConsentListParams and passes it on unchanged.
 */
class UpdateConsentListUseCase @Inject constructor(
    @Named("subscriberOnIO") subscriberOn: SchedulerHolder,
    @Named("observerOn") observerOn: SchedulerHolder,
    private val repository: ConsentService
) : SingleUseCase<ConsentList, UpdateConsentListUseCase.ConsentListParams>
    (subscriberOn, observerOn, { param ->
        repository.saveConsent(param.customerConSentList)
    }) {

    // Carries the list to save.
    class ConsentListParams(val customerConSentList: ConsentList) : UseCase.Params


}
