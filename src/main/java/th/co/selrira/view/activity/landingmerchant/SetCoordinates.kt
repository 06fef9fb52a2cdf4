package th.co.selrira.view.activity.landingmerchant

import app.order.DeliveryPointDraft

/**
 *  Stores the latitude and longitude in the draft and in the activity.
 */
class SetCoordinates(
    private val deliveryPointDraft: DeliveryPointDraft,
    private val latitude: String,
    private val longitude: String,
    private val activity: LandingMerchantActivity
) : () -> Unit {
    /**
     * The draft fields receive the raw coordinate strings; the activity gets the same values under
     * "latitude" and "longitude" keys.
     */
    override fun invoke() {
        deliveryPointDraft.deliveryPointName = latitude
        deliveryPointDraft.deliveryPointDesc = longitude

        activity.putCoordinate("latitude", latitude)
        activity.putCoordinate("longitude", longitude)
    }
}
