/*
 * Runs SearchApi.searchSuggestions as a SingleUseCase emitting MerchantLanding. It feeds in the
 * latitude and longitude from LocationOnlyParams, on the subscriberOnIO and observerOn schedulers.
 */
package app.merchant.usecase

import app.scheduler.SchedulerHolder
import app.usecase3.SingleUseCase
import app.usecase3.UseCase
import javax.inject.Inject
import javax.inject.Named
import landing2.MerchantLanding
import search.api.SearchApi

class LocationUseCase @Inject constructor(
@Named("subscriberOnIO") subscriberOn: SchedulerHolder,
@Named("observerOn") observerOn: SchedulerHolder,
private val repository: SearchApi
) : SingleUseCase<MerchantLanding, LocationUseCase.LocationOnlyParams>(
    subscriberOn,
    observerOn,
    builder = {
        repository.searchSuggestions(it.latitude,it.longitude)
    }
) {
    // Both coordinates stay strings and go to searchSuggestions in latitude, longitude order.
    class LocationOnlyParams(val latitude: String,val longitude: String) : UseCase.Params
}
