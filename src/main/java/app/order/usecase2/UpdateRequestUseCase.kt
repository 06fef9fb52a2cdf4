/*
 * Wraps repository.saveAddress as a Single use case: the SaveAddressRequest in UpdateRequestParams
 * is sent and one SaveAddress result is emitted; schedulers pass through.
 */
package app.order.usecase2

import app.geocode.SaveAddress
import app.scheduler.SchedulerHolder
import app.service3.MartApi
import app.usecase3.SingleUseCase
import app.usecase3.UseCase
import javax.inject.Inject
import javax.inject.Named
import request2.SaveAddressRequest

class UpdateRequestUseCase @Inject constructor(
    @Named("subscriberOnIO") subscriberOn: SchedulerHolder,
    @Named("observerOn") observerOn: SchedulerHolder,
    private val repository: MartApi
) : SingleUseCase<SaveAddress, UpdateRequestUseCase.UpdateRequestParams>(subscriberOn, observerOn, { repository.saveAddress(it.request) }) {

    // Holds the non-null request passed unchanged to saveAddress.
    class UpdateRequestParams(
        val request: SaveAddressRequest
    ) : UseCase.Params
}
