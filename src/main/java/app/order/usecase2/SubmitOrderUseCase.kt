/*
 * Wraps repository.getMartGeoCode as a Single use case: the MartGeoCodeRequest in
 * SubmitOrderParams is sent and one MartGeoCode is emitted; schedulers pass through to the base
 * class.
 */
package app.order.usecase2

import app.scheduler.SchedulerHolder
import app.service3.MartApi
import app.usecase3.SingleUseCase
import app.usecase3.UseCase
import geocode.MartGeoCode
import javax.inject.Inject
import javax.inject.Named
import request2.MartGeoCodeRequest

class SubmitOrderUseCase @Inject constructor(
    @Named("subscriberOnIO") subscriberOn: SchedulerHolder,
    @Named("observerOn") observerOn: SchedulerHolder,
    private val repository: MartApi
) : SingleUseCase<MartGeoCode, SubmitOrderUseCase.SubmitOrderParams>(subscriberOn, observerOn, { repository.getMartGeoCode(it.request) }) {

    // Holds the non-null request handed unchanged to getMartGeoCode.
    class SubmitOrderParams(
        val request: MartGeoCodeRequest
    ) : UseCase.Params
}
