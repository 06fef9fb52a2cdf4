/*
 * Wraps repository.removeDeliveryPoint as a Completable use case, passing it the id string from
 * SaveAddressParams; the scheduler holders go to the base class.
 */
package app.order.usecase2

import app.scheduler.SchedulerHolder
import app.service3.MartApi
import app.usecase3.CompletableUseCase
import app.usecase3.UseCase
import javax.inject.Inject
import javax.inject.Named

class SaveAddressUseCase @Inject constructor(
    @Named("subscriberOnIO") subscriberOn: SchedulerHolder,
    @Named("observerOn") observerOn: SchedulerHolder,
    private val repository: MartApi
) : CompletableUseCase<SaveAddressUseCase.SaveAddressParams>(subscriberOn, observerOn, { repository.removeDeliveryPoint(it.saveAddrId) }) {
    // saveAddrId is a non-null String, so callers must supply an id before building the params.
    class SaveAddressParams(
        val saveAddrId: String
    ) : UseCase.Params
}
