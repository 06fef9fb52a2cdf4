/*
 * Wraps repository.updateDeliveryPoint as a Completable use case, feeding it the
 * DeliveryPointRequest carried by ItemParams; both scheduler holders pass through to the base
 * class.
 */
package app.order.usecase2

import app.scheduler.SchedulerHolder
import app.service3.MartApi
import app.usecase3.CompletableUseCase
import app.usecase3.UseCase
import ek.DeliveryPointRequest
import javax.inject.Inject
import javax.inject.Named

class RemoveItemUseCase @Inject constructor(
    @Named("subscriberOnIO") subscriberOn: SchedulerHolder,
    @Named("observerOn") observerOn: SchedulerHolder,
    private val repository: MartApi
) : CompletableUseCase<RemoveItemUseCase.ItemParams>(subscriberOn, observerOn, { repository.updateDeliveryPoint(it.item) }) {
    // item may be null and reaches updateDeliveryPoint exactly as given.
    class ItemParams(
        val item: DeliveryPointRequest?
    ) : UseCase.Params
}
