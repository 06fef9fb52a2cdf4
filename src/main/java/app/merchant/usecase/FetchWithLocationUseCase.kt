/*
 * Fetches a DeliveryPointRequest through SearchApi.getAddress as a SingleUseCase. The builder
 * spreads the four LocationParams fields into that call, and the subscriberOnIO and observerOn
 * holders schedule the work.
 */
package app.merchant.usecase

import app.delivery.DeliveryPointRequest
import app.scheduler.SchedulerHolder
import app.usecase3.SingleUseCase
import app.usecase3.UseCase
import javax.inject.Inject
import javax.inject.Named
import search.api.SearchApi

class FetchWithLocationUseCase @Inject constructor(
@Named("subscriberOnIO") subscriberOn: SchedulerHolder,
@Named("observerOn") observerOn: SchedulerHolder,
private val repository: SearchApi): SingleUseCase<DeliveryPointRequest, FetchWithLocationUseCase.LocationParams>(
    subscriberOn,
    observerOn,
    builder = {
        repository.getAddress(it.enabled,it.latitude,it.longitude,it.service)
    }
) {
    // Coordinates stay strings and reach getAddress unparsed, in the argument order enabled,
    // latitude, longitude, service.
    class LocationParams(val enabled: Boolean, val latitude: String, val longitude: String, val service: String) : UseCase.Params
}
