/*
 * Passes a cached delivery point to the view. When both coordinates are present it hands them on;
 * otherwise it reports an empty cache.
 */
package th.co.selrira.features.landing.presentation

import delivery.DeliveryPointRequest

class CurrentLocationInCacheOnSuccess(private val view: MainLandingContractor.View) :
    (DeliveryPointRequest) -> Unit {
    override fun invoke(loc: DeliveryPointRequest) {
        val latitude = loc.deliveryPoint?.latitude
        val longitude = loc.deliveryPoint?.longitude
        // A null deliveryPoint, latitude or longitude each ends in currentLocationInCacheEmpty, so
        // partial coordinates are never passed on.
        latitude?.let { lat ->
            longitude?.let {
                view.containCurrentLocationInCache(lat, it)
            } ?: run {
                view.currentLocationInCacheEmpty()
            }
        } ?: run {
            view.currentLocationInCacheEmpty()
        }
    }
}
