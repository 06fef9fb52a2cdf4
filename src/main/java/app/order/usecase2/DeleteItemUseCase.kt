/*
 * Wraps one repository call, saveDeliveryPoint with the given DeliveryPointRequest, as a
 * Completable use case; the two named scheduler holders go straight to the base class.
 */
package app.order.usecase2

import app.scheduler.SchedulerHolder
import app.service3.MartApi
import app.usecase3.CompletableUseCase
import app.usecase3.UseCase
import ek.DeliveryPointRequest
import javax.inject.Inject
import javax.inject.Named

class DeleteItemUseCase @Inject constructor(
    @Named("subscriberOnIO") subscriberOn: SchedulerHolder,
    @Named("observerOn") observerOn: SchedulerHolder,
    private val repository: MartApi
) : CompletableUseCase<DeleteItemUseCase.ItemIdParams>(subscriberOn, observerOn, { repository.saveDeliveryPoint(it.itemId) }) {
    // itemId may be null and is passed to saveDeliveryPoint unchanged.
    class ItemIdParams(
        val itemId: DeliveryPointRequest?
    ) : UseCase.Params
}
