/*
 * Wraps repository.getGeoCode as a Single use case: the GeoCodeRequest inside SubmitRequestParams
 * is forwarded and one GeoCode is emitted; schedulers go to the base class.
 */
package app.order.usecase2

import geocode.GeoCode
import app.scheduler.SchedulerHolder
import app.service3.MartApi
import app.usecase3.SingleUseCase
import app.usecase3.UseCase
import javax.inject.Inject
import javax.inject.Named
import request2.GeoCodeRequest

class SubmitRequestUseCase @Inject constructor(
    @Named("subscriberOnIO") subscriberOn: SchedulerHolder,
    @Named("observerOn") observerOn: SchedulerHolder,
    private val repository: MartApi
) : SingleUseCase<GeoCode, SubmitRequestUseCase.SubmitRequestParams>(subscriberOn, observerOn, { repository.getGeoCode(it.request) }) {

    // Carries the non-null GeoCodeRequest that getGeoCode receives unchanged.
    class SubmitRequestParams(
        val request: GeoCodeRequest
    ) : UseCase.Params
}
